/*
 * Defines a GraphQL mutation that sends one optional AccountStatementInput variable and reads back
 * an object holding a type name, a nullable boolean response and a nullable message. A caller
 * builds the operation through Builder or the public constructor, and either way the input is
 * wrapped in a Variables instance. The Apollo client then uses queryDocument, variables and name
 * to send the request, and responseFieldMapper to turn the reply into Data. Data hands the nested
 * object to AccountStatementDetails.Mapper. Data and AccountStatementDetails are immutable value
 * holders that cache their toString and hashCode after first use, and each can write itself back
 * out through its marshaller.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import type.AccountStatementInput;

/**
 * Data is used for both the raw and the wrapped result type, which is why wrapData can hand back
 * its argument unchanged.
 */
public final class AccountStatementDetailsMutation implements Mutation<AccountStatementDetailsMutation.Data, AccountStatementDetailsMutation.Data, AccountStatementDetailsMutation.Variables> {
    /**
     * Same text as QUERY_DOCUMENT; the selected fields must stay in step with the $responseFields
     * arrays below, because the mappers read exactly those fields by index.
     */
    public static final String OPERATION_DEFINITION = "mutation AccountStatementDetails($accountStatementInput: AccountStatementInput) {\n  accountStatementDetails(accountStatementInput: $accountStatementInput) {\n    __typename\n    response\n    responseMessage\n  }\n}";
    public static final String QUERY_DOCUMENT = "mutation AccountStatementDetails($accountStatementInput: AccountStatementInput) {\n  accountStatementDetails(accountStatementInput: $accountStatementInput) {\n    __typename\n    response\n    responseMessage\n  }\n}";
    /**
     * One shared anonymous instance, so every call to name() returns the same object.
     */
    private static final OperationName OPERATION_NAME = new OperationName() {
        @Override // com.apollographql.apollo.api.OperationName
        public String name() {
            return "AccountStatementDetails";
        }
    };
    /**
     * Set once in the constructor and never replaced, so variables() always reports the input
     * given at construction.
     */
    private final Variables variables;

    /**
     * Fields start as null, so calling build() without any setter yields a mutation whose input
     * variable is null.
     */
    public static final class Builder {
        @Nullable
        private AccountStatementInput accountStatementInput;

        Builder() {
        }

        /**
         * Returns this so calls can be chained; passing null is allowed and clears any earlier
         * value.
         */
        public Builder accountStatementInput(@Nullable AccountStatementInput accountStatementInput) {
            this.accountStatementInput = accountStatementInput;
            return this;
        }

        public AccountStatementDetailsMutation build() {
            return new AccountStatementDetailsMutation(this.accountStatementInput);
        }
    }

    public static class Data implements Operation.Data {
        /**
         * One object field whose argument map marks accountStatementInput as kind Variable, so its
         * value is taken from the variable of that name in Variables.valueMap rather than a
         * literal; the true flag lets the server return null for the field.
         */
        static final ResponseField[] $responseFields = {ResponseField.forObject("accountStatementDetails", "accountStatementDetails", new UnmodifiableMapBuilder(1).put("accountStatementInput", new UnmodifiableMapBuilder(2).put("kind", "Variable").put("variableName", "accountStatementInput").build()).build(), true, Collections.emptyList())};
        @Nullable
        final AccountStatementDetails accountStatementDetails;
        private volatile int $hashCode;
        /**
         * Kept apart from $hashCode because 0 can be a real hash value; recomputing it in a race
         * only yields the same number, since the field it hashes is final.
         */
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;

        public static final class Mapper implements ResponseFieldMapper<Data> {
            /**
             * Created once per Data.Mapper and reused for every nested read made through that
             * mapper.
             */
            final AccountStatementDetails.Mapper accountStatementDetailsFieldMapper = new AccountStatementDetails.Mapper();

            @Override // com.apollographql.apollo.api.ResponseFieldMapper
            public Data map(ResponseReader responseReader) {
                // The anonymous ObjectReader only delegates, so all parsing of the nested fields
                // lives in AccountStatementDetails.Mapper.
                return new Data(responseReader.readObject(Data.$responseFields[0], new ResponseReader.ObjectReader<AccountStatementDetails>() {
                    @Override // com.apollographql.apollo.api.ResponseReader.ObjectReader
                    public AccountStatementDetails read(ResponseReader responseReader2) {
                        return Mapper.this.accountStatementDetailsFieldMapper.map(responseReader2);
                    }
                }));
            }
        }

        public Data(@Nullable AccountStatementDetails accountStatementDetails) {
            this.accountStatementDetails = accountStatementDetails;
        }

        @Nullable
        public AccountStatementDetails accountStatementDetails() {
            return this.accountStatementDetails;
        }

        @Override // com.apollographql.apollo.api.Operation.Data
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override // com.apollographql.apollo.api.ResponseFieldMarshaller
                public void marshal(ResponseWriter responseWriter) {
                    // A null child is written as a null object instead of calling marshaller() on
                    // null.
                    responseWriter.writeObject(Data.$responseFields[0], Data.this.accountStatementDetails != null ? Data.this.accountStatementDetails.marshaller() : null);
                }
            };
        }

        public String toString() {
            // Safe to cache because the only field is final, so the built string can never go
            // stale.
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Data{accountStatementDetails=");
                sb.append(this.accountStatementDetails);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof Data) {
                Data data = (Data) obj;
                AccountStatementDetails accountStatementDetails2 = this.accountStatementDetails;
                AccountStatementDetails accountStatementDetails3 = data.accountStatementDetails;
                // Null-aware comparison: two Data objects that both hold null details count as
                // equal.
                return accountStatementDetails2 == null ? accountStatementDetails3 == null : accountStatementDetails2.equals(accountStatementDetails3);
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                AccountStatementDetails accountStatementDetails = this.accountStatementDetails;
                // With null details the result is 1000003 ^ 0 = 1000003; otherwise the child hash
                // is mixed in by XOR.
                this.$hashCode = 1000003 ^ (accountStatementDetails == null ? 0 : accountStatementDetails.hashCode());
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static class AccountStatementDetails {
        /**
         * Array order is significant: the mapper and the marshaller both address these fields by
         * index 0, 1 and 2. Only __typename is declared non-nullable (false); the other two may be
         * absent.
         */
        static final ResponseField[] $responseFields = {ResponseField.forString("__typename", "__typename", null, false, Collections.emptyList()), ResponseField.forBoolean("response", "response", null, true, Collections.emptyList()), ResponseField.forString("responseMessage", "responseMessage", null, true, Collections.emptyList())};
        @Nonnull
        final String __typename;
        private volatile int $hashCode;
        private volatile boolean $hashCodeMemoized;
        private volatile String $toString;
        @Nullable
        final Boolean response;
        @Nullable
        final String responseMessage;

        public static final class Mapper implements ResponseFieldMapper<AccountStatementDetails> {
            @Override // com.apollographql.apollo.api.ResponseFieldMapper
            public AccountStatementDetails map(ResponseReader responseReader) {
                // Reads happen in array order and feed the constructor positionally, so a null
                // __typename from the reply throws in the constructor instead of producing a
                // half-valid object.
                return new AccountStatementDetails(responseReader.readString($responseFields[0]), responseReader.readBoolean($responseFields[1]), responseReader.readString($responseFields[2]));
            }
        }

        public AccountStatementDetails(@Nonnull String str, @Nullable Boolean bool, @Nullable String str2) {
            // Throws with this message when the type name is null, which lets equals and hashCode
            // use __typename without null checks.
            this.__typename = Utils.checkNotNull(str, "__typename == null");
            this.response = bool;
            this.responseMessage = str2;
        }

        @Nonnull
        public String __typename() {
            return this.__typename;
        }

        @Nullable
        public Boolean response() {
            return this.response;
        }

        @Nullable
        public String responseMessage() {
            return this.responseMessage;
        }

        /**
         * Writes the same three fields in the same order the mapper reads them, so marshalled
         * output can be read back into an equal object.
         */
        public ResponseFieldMarshaller marshaller() {
            return new ResponseFieldMarshaller() {
                @Override // com.apollographql.apollo.api.ResponseFieldMarshaller
                public void marshal(ResponseWriter responseWriter) {
                    responseWriter.writeString(AccountStatementDetails.$responseFields[0], AccountStatementDetails.this.__typename);
                    responseWriter.writeBoolean(AccountStatementDetails.$responseFields[1], AccountStatementDetails.this.response);
                    responseWriter.writeString(AccountStatementDetails.$responseFields[2], AccountStatementDetails.this.responseMessage);
                }
            };
        }

        public String toString() {
            if (this.$toString == null) {
                StringBuilder sb = new StringBuilder();
                sb.append("AccountStatementDetails{__typename=");
                sb.append(this.__typename);
                sb.append(", response=");
                sb.append(this.response);
                sb.append(", responseMessage=");
                sb.append(this.responseMessage);
                sb.append("}");
                this.$toString = sb.toString();
            }
            return this.$toString;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (obj instanceof AccountStatementDetails) {
                AccountStatementDetails accountStatementDetails = (AccountStatementDetails) obj;
                // Direct call is fine because __typename is never null after construction; the
                // nullable fields below need the guarded form.
                if (this.__typename.equals(accountStatementDetails.__typename)) {
                    Boolean bool = this.response;
                    Boolean bool2 = accountStatementDetails.response;
                    if (bool == null ? bool2 == null : bool.equals(bool2)) {
                        String str2 = this.responseMessage;
                        String str3 = accountStatementDetails.responseMessage;
                        if (str2 == null ? str3 == null : str2.equals(str3)) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }
            return false;
        }

        @Override // java.lang.Object
        public int hashCode() {
            if (!this.$hashCodeMemoized) {
                // Computes ((typename ^ M) * M ^ responseHash) * M with M = 1000003 and int
                // overflow wrapping; a null response contributes 0. The last field is XORed in
                // below, so with both nullable fields null the result is ((typename ^ M) * M) * M.
                int hashCode = (((this.__typename.hashCode() ^ 1000003) * 1000003) ^ (this.response == null ? 0 : this.response.hashCode())) * 1000003;
                String str = this.responseMessage;
                this.$hashCode = hashCode ^ (str != null ? str.hashCode() : 0);
                this.$hashCodeMemoized = true;
            }
            return this.$hashCode;
        }
    }

    public static final class Variables extends Operation.Variables {
        @Nullable
        private final AccountStatementInput accountStatementInput;
        /**
         * Transient, so it is left out of Java serialization; it is filled only in the
         * constructor.
         */
        private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

        Variables(@Nullable AccountStatementInput accountStatementInput) {
            this.accountStatementInput = accountStatementInput;
            // The key is stored even when the input is null, so the map always has exactly one
            // entry.
            this.valueMap.put("accountStatementInput", accountStatementInput);
        }

        @Nullable
        public AccountStatementInput accountStatementInput() {
            return this.accountStatementInput;
        }

        @Override // com.apollographql.apollo.api.Operation.Variables
        public Map<String, Object> valueMap() {
            // Returns a read-only view, so callers cannot add or replace variables.
            return Collections.unmodifiableMap(this.valueMap);
        }

        @Override // com.apollographql.apollo.api.Operation.Variables
        public InputFieldMarshaller marshaller() {
            return new InputFieldMarshaller() {
                @Override // com.apollographql.apollo.api.InputFieldMarshaller
                public void marshal(InputFieldWriter inputFieldWriter) throws IOException {
                    // A null input is written as a null object rather than calling marshaller() on
                    // null.
                    inputFieldWriter.writeObject("accountStatementInput", Variables.this.accountStatementInput != null ? Variables.this.accountStatementInput.marshaller() : null);
                }
            };
        }
    }

    /**
     * Equivalent to builder().accountStatementInput(input).build().
     */
    public AccountStatementDetailsMutation(@Nullable AccountStatementInput accountStatementInput) {
        this.variables = new Variables(accountStatementInput);
    }

    @Override // com.apollographql.apollo.api.Operation
    public String operationId() {
        // Returns a constant identifier that is not derived at runtime from QUERY_DOCUMENT, so
        // editing the document text does not change it.
        return "3556714427788e6ec1d2330eccc26397d0c289cc71ff8fb4d7a474be34e45b6a";
    }

    @Override // com.apollographql.apollo.api.Operation
    public String queryDocument() {
        return QUERY_DOCUMENT;
    }

    @Override // com.apollographql.apollo.api.Operation
    public Data wrapData(Data data) {
        return data;
    }

    @Override // com.apollographql.apollo.api.Operation
    public Variables variables() {
        return this.variables;
    }

    @Override // com.apollographql.apollo.api.Operation
    public ResponseFieldMapper<Data> responseFieldMapper() {
        // Each call returns a fresh mapper, each holding its own nested
        // AccountStatementDetails.Mapper.
        return new Data.Mapper();
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override // com.apollographql.apollo.api.Operation
    public OperationName name() {
        return OPERATION_NAME;
    }
}
