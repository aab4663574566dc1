package com.ralsazo.oua.models;

/**
 * One CLP product type choice: the same product item as ClpProductsListItem.
 */
public class ClpProductType extends ClpProductsListItem {
}
