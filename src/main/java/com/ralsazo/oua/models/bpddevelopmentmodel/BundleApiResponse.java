/*
 * Holds one private list of ResponseEnterSale entries with no accessors, so only reflection
 * reaches it.
 */
package com.ralsazo.oua.models.bpddevelopmentmodel;

import java.util.List;

public class BundleApiResponse {
    private List<ResponseEnterSale> ResponseBundle;

}
