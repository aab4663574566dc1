package type;

import com.apollographql.apollo.api.ScalarType;

/**
 * The schema's custom scalar types, as the generated operations name them.
 */
public enum CustomType implements ScalarType {
    /**
     * The schema's ID scalar is carried as a Java String.
     */
    ID {
        public String typeName() {
            return "ID";
        }

        public Class javaType() {
            return String.class;
        }
    }
}
