/*
 * Holds the list of similar shops parsed from "similar_shops". No default is set, so the list is
 * null if the key is missing.
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.SimilarShop;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ShopsGetSimilarShopsResponse extends ResponseBase2 {

    @SerializedName("similar_shops")
    private List<SimilarShop> similarShops;

    public List<SimilarShop> getSimilarShops() {
        return similarShops;
    }

    public void setSimilarShops(List<SimilarShop> similarShops) {
        this.similarShops = similarShops;
    }
}
