/*
 * Describes one GraphQL query for the Apollo Android client: it holds the query text, the three
 * optional String variables and the types that a response is read into. A response is read
 * top-down. Data.Mapper reads the getWinners object and hands it to GetWinners.Mapper, which reads
 * a list of objects through Winner.Mapper. Each value class also has a marshaller that writes its
 * fields back out using the same $responseFields array, so readers and writers agree on field
 * order. The value classes are immutable and cache their toString and hashCode results after the
 * first call.
 */
package com.amazonaws.amplify.generated.graphql;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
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
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class GetWinnersQuery implements Query<GetWinnersQuery.Data, GetWinnersQuery.Data, GetWinnersQuery.Variables> {
  /**
   * All three variables are optional Strings. The selection set here must stay in step with the
   * $responseFields arrays of Data, GetWinners and Winner, because the mappers read only the names
   * listed in those arrays.
   */
  public static final String OPERATION_DEFINITION = "query GetWinners($location: String, $userType: String, $currentDate: String) {\n"
      + "  getWinners(location: $location, userType: $userType, currentDate: $currentDate) {\n"
      + "    __typename\n"
      + "    winnerDesc\n"
      + "    winner {\n"
      + "      __typename\n"
      + "      winnerName\n"
      + "      winnerId\n"
      + "      winnerImage\n"
      + "    }\n"
      + "  }\n"
      + "}";

  /**
   * No fragments are appended, so the document sent is exactly the operation text.
   */
  public static final String QUERY_DOCUMENT = OPERATION_DEFINITION;

  /**
   * Returns the same name as the operation in OPERATION_DEFINITION; one shared instance serves
   * every query object.
   */
  private static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "GetWinners";
    }
  };

  /**
   * Set once in the constructor and never replaced, so different arguments need a new query
   * object.
   */
  private final GetWinnersQuery.Variables variables;

  /**
   * Any argument may be null; each is passed unchanged into Variables.
   */
  public GetWinnersQuery(@Nullable String location, @Nullable String userType,
      @Nullable String currentDate) {
    variables = new GetWinnersQuery.Variables(location, userType, currentDate);
  }

  @Override
  public String operationId() {
    // This is a constant and nothing here derives it from OPERATION_DEFINITION, so editing the
    // query text leaves it unchanged.
    return "816efb9c803390abff9a079a83faf54d828b52996ffbc04854b8a421d6f7bb1c";
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Identity, because this query uses Data as both its raw and its wrapped result type.
   */
  @Override
  public GetWinnersQuery.Data wrapData(GetWinnersQuery.Data data) {
    return data;
  }

  @Override
  public GetWinnersQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<GetWinnersQuery.Data> responseFieldMapper() {
    // Each call builds a fresh mapper, which in turn builds its own nested GetWinners and Winner
    // mappers.
    return new GetWinnersQuery.Data.Mapper();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Any setter left uncalled leaves its field null, which becomes a null variable. build() can be
   * called more than once, and each call creates a separate query from the current values.
   */
  public static final class Builder {
    @Nullable
    private String location;

    @Nullable
    private String userType;

    @Nullable
    private String currentDate;

    /**
     * Package-private, so code outside this package gets a builder through
     * GetWinnersQuery.builder().
     */
    Builder() {
    }

    public Builder location(@Nullable String location) {
      this.location = location;
      return this;
    }

    public Builder userType(@Nullable String userType) {
      this.userType = userType;
      return this;
    }

    public Builder currentDate(@Nullable String currentDate) {
      this.currentDate = currentDate;
      return this;
    }

    public GetWinnersQuery build() {
      return new GetWinnersQuery(location, userType, currentDate);
    }
  }

  public static final class Variables extends Operation.Variables {
    /**
     * Insertion order is kept, so valueMap() lists location, userType and currentDate in that
     * order.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    @Nullable
    private final String location;

    @Nullable
    private final String userType;

    @Nullable
    private final String currentDate;

    Variables(@Nullable String location, @Nullable String userType, @Nullable String currentDate) {
      this.location = location;
      this.userType = userType;
      this.currentDate = currentDate;
      // Null values are stored too, so the map always holds all three keys even when a variable
      // was never given.
      this.valueMap.put("location", location);
      this.valueMap.put("userType", userType);
      this.valueMap.put("currentDate", currentDate);
    }

    @Nullable
    public String location() {
      return location;
    }

    @Nullable
    public String userType() {
      return userType;
    }

    @Nullable
    public String currentDate() {
      return currentDate;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Returns a read-only view, so callers cannot add, remove or change variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Writes from the fields rather than from valueMap, in the same order, and null values
          // are written as well.
          writer.writeString("location", location);
          writer.writeString("userType", userType);
          writer.writeString("currentDate", currentDate);
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Holds one entry, the getWinners object, which is marked nullable. Its arguments name query
     * variables ("kind" is "Variable") instead of carrying literal values. The map sizes 3 and 2
     * match the number of entries put into each map.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("getWinners", "getWinners", new UnmodifiableMapBuilder<String, Object>(3)
        .put("currentDate", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "currentDate")
        .build())
        .put("location", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "location")
        .build())
        .put("userType", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userType")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nullable
    final GetWinnersQuery.GetWinners getWinners;

    /**
     * These caches rely on every data field being final. Two threads may both compute a value, but
     * they get equal results, so the race does no harm.
     */
    private volatile String $toString;

    private volatile int $hashCode;

    /**
     * Kept apart from $hashCode because 0 can be a genuine hash and cannot mean "not yet
     * computed".
     */
    private volatile boolean $hashCodeMemoized;

    public Data(@Nullable GetWinnersQuery.GetWinners getWinners) {
      this.getWinners = getWinners;
    }

    @Nullable
    public GetWinnersQuery.GetWinners getWinners() {
      return this.getWinners;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When getWinners is null, a null marshaller is passed so the field is written as null.
          writer.writeObject($responseFields[0], getWinners != null ? getWinners.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "getWinners=" + getWinners
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetWinnersQuery.Data) {
        GetWinnersQuery.Data that = (GetWinnersQuery.Data) o;
        // Two Data objects with null getWinners are equal, and a null field never equals a
        // non-null one.
        return ((this.getWinners == null) ? (that.getWinners == null) : this.getWinners.equals(that.getWinners));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With getWinners null the result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (getWinners == null) ? 0 : getWinners.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetWinnersQuery.Data> {
      /**
       * A single child mapper is created per Data.Mapper and reused for every map call.
       */
      final GetWinnersQuery.GetWinners.Mapper getWinnersFieldMapper = new GetWinnersQuery.GetWinners.Mapper();

      @Override
      public GetWinnersQuery.Data map(ResponseReader reader) {
        // The nested object is read through an ObjectReader that delegates to GetWinners.Mapper,
        // and the result can be null.
        final GetWinnersQuery.GetWinners getWinners = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<GetWinnersQuery.GetWinners>() {
          @Override
          public GetWinnersQuery.GetWinners read(ResponseReader reader) {
            return getWinnersFieldMapper.map(reader);
          }
        });
        return new GetWinnersQuery.Data(getWinners);
      }
    }
  }

  public static class GetWinners {
    /**
     * Both the mapper and the marshaller index this array by position (0 to 2), so reordering
     * entries changes which value goes with which field. Only __typename is non-nullable, and
     * winner is read as a list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("winnerDesc", "winnerDesc", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("winner", "winner", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String winnerDesc;

    @Nullable
    final List<GetWinnersQuery.Winner> winner;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public GetWinners(@Nonnull String __typename, @Nullable String winnerDesc,
        @Nullable List<GetWinnersQuery.Winner> winner) {
      // A null __typename is rejected here, which lets equals and hashCode call it without a null
      // check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.winnerDesc = winnerDesc;
      // The list reference is stored as passed, and it may be null.
      this.winner = winner;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String winnerDesc() {
      return this.winnerDesc;
    }

    @Nullable
    public List<GetWinnersQuery.Winner> winner() {
      return this.winner;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], winnerDesc);
          // Each list item is cast to Winner and written through that Winner's own marshaller.
          writer.writeList($responseFields[2], winner, new ResponseWriter.ListWriter() {
            @Override
            public void write(Object value, ResponseWriter.ListItemWriter listItemWriter) {
              listItemWriter.writeObject(((GetWinnersQuery.Winner) value).marshaller());
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "GetWinners{"
          + "__typename=" + __typename + ", "
          + "winnerDesc=" + winnerDesc + ", "
          + "winner=" + winner
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetWinnersQuery.GetWinners) {
        GetWinnersQuery.GetWinners that = (GetWinnersQuery.GetWinners) o;
        // __typename is compared directly because the constructor keeps it non-null, and the other
        // two fields are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.winnerDesc == null) ? (that.winnerDesc == null) : this.winnerDesc.equals(that.winnerDesc))
         && ((this.winner == null) ? (that.winner == null) : this.winner.equals(that.winner));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
        // counted as 0. If __typename hashes to t and both other fields are null, h = ((1000003 ^
        // t) * 1000003) * 1000003.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (winnerDesc == null) ? 0 : winnerDesc.hashCode();
        h *= 1000003;
        h ^= (winner == null) ? 0 : winner.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<GetWinnersQuery.GetWinners> {
      final GetWinnersQuery.Winner.Mapper winnerFieldMapper = new GetWinnersQuery.Winner.Mapper();

      @Override
      public GetWinnersQuery.GetWinners map(ResponseReader reader) {
        // Fields are read in the same order as $responseFields.
        final String __typename = reader.readString($responseFields[0]);
        final String winnerDesc = reader.readString($responseFields[1]);
        // Each list item is read as an object and built by the shared Winner mapper.
        final List<GetWinnersQuery.Winner> winner = reader.readList($responseFields[2], new ResponseReader.ListReader<GetWinnersQuery.Winner>() {
          @Override
          public GetWinnersQuery.Winner read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<GetWinnersQuery.Winner>() {
              @Override
              public GetWinnersQuery.Winner read(ResponseReader reader) {
                return winnerFieldMapper.map(reader);
              }
            });
          }
        });
        return new GetWinnersQuery.GetWinners(__typename, winnerDesc, winner);
      }
    }
  }

  public static class Winner {
    /**
     * All four fields are Strings, and winnerId is read as a String as well. Indexes 0 to 3 are
     * relied on by both the marshaller and the mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("winnerName", "winnerName", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("winnerId", "winnerId", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("winnerImage", "winnerImage", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    @Nonnull
    final String __typename;

    @Nullable
    final String winnerName;

    @Nullable
    final String winnerId;

    @Nullable
    final String winnerImage;

    private volatile String $toString;

    private volatile int $hashCode;

    private volatile boolean $hashCodeMemoized;

    public Winner(@Nonnull String __typename, @Nullable String winnerName, @Nullable String winnerId,
        @Nullable String winnerImage) {
      // As in GetWinners, __typename must be non-null here or construction fails.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.winnerName = winnerName;
      this.winnerId = winnerId;
      this.winnerImage = winnerImage;
    }

    @Nonnull
    public String __typename() {
      return this.__typename;
    }

    @Nullable
    public String winnerName() {
      return this.winnerName;
    }

    @Nullable
    public String winnerId() {
      return this.winnerId;
    }

    @Nullable
    public String winnerImage() {
      return this.winnerImage;
    }

    /**
     * Writes the four strings in array order, including any null values.
     */
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], winnerName);
          writer.writeString($responseFields[2], winnerId);
          writer.writeString($responseFields[3], winnerImage);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Winner{"
          + "__typename=" + __typename + ", "
          + "winnerName=" + winnerName + ", "
          + "winnerId=" + winnerId + ", "
          + "winnerImage=" + winnerImage
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof GetWinnersQuery.Winner) {
        GetWinnersQuery.Winner that = (GetWinnersQuery.Winner) o;
        // __typename is compared directly, and the three optional fields are compared null-safely.
        return this.__typename.equals(that.__typename)
         && ((this.winnerName == null) ? (that.winnerName == null) : this.winnerName.equals(that.winnerName))
         && ((this.winnerId == null) ? (that.winnerId == null) : this.winnerId.equals(that.winnerId))
         && ((this.winnerImage == null) ? (that.winnerImage == null) : this.winnerImage.equals(that.winnerImage));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Uses the same multiply-and-XOR fold as GetWinners over four fields, and caches the
        // result after the first call.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (winnerName == null) ? 0 : winnerName.hashCode();
        h *= 1000003;
        h ^= (winnerId == null) ? 0 : winnerId.hashCode();
        h *= 1000003;
        h ^= (winnerImage == null) ? 0 : winnerImage.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Every field is scalar, so this mapper needs no nested mapper.
     */
    public static final class Mapper implements ResponseFieldMapper<GetWinnersQuery.Winner> {
      @Override
      public GetWinnersQuery.Winner map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String winnerName = reader.readString($responseFields[1]);
        final String winnerId = reader.readString($responseFields[2]);
        final String winnerImage = reader.readString($responseFields[3]);
        // If the response lacks __typename, the constructor rejects the null value and no Winner
        // is built.
        return new GetWinnersQuery.Winner(__typename, winnerName, winnerId, winnerImage);
      }
    }
  }
}
