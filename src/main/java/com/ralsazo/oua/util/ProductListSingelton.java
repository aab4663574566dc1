package com.ralsazo.oua.util;

import com.ralsazo.oua.models.bpddevelopmentmodel.ViewCartSubCategoryAdapterDataModel;

import java.util.List;

/**
 * Process-wide holder for the product list; the methods below assume productList has been set.
 */
public class ProductListSingelton {
    private static ProductListSingelton single_instance = null;
    public List<ViewCartSubCategoryAdapterDataModel> productList;


    /**
     * Clears all three images and resets the quantity difference for every item; throws if
     * productList is null.
     */
    public void clearCurrentReferences()
    {
        for (ViewCartSubCategoryAdapterDataModel productThumbnail : productList)
        {
            productThumbnail.setImage1(null);
            productThumbnail.setImage2(null);
            productThumbnail.setImage3(null);
            productThumbnail.setDifferenceInQuantity(0);

        }
    }
    /**
     * imageTag selects image 1, 2 or 3; any other value changes nothing.
     */
    public void clearImage(int position, int imageTag)
    {
        if(imageTag == 1)
            productList.get(position).setImage1(null);
        else if(imageTag == 2)
            productList.get(position).setImage2(null);
        else if(imageTag == 3)
            productList.get(position).setImage3(null);
    }
    /**
     * Decrements without a lower bound, so a count of 0 becomes -1.
     */
    public void decreaseImageCount(int position)
    {
        int currentCount = productList.get(position).getImageCount();
        currentCount--;
        productList.get(position).setImageCount(currentCount);
    }

    public void setProductList(List<ViewCartSubCategoryAdapterDataModel> productList) {
        this.productList = productList;
    }

    public List<ViewCartSubCategoryAdapterDataModel> getProductList() {
        return productList;
    }

    public static synchronized ProductListSingelton getInstance()
    {
        if (single_instance == null)
            single_instance = new ProductListSingelton();

        return single_instance;
    }
}
