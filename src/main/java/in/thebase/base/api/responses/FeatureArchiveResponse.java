/*
 * Gson-filled response holding a list of features. The list stays null when the key is absent.
 */
package in.thebase.base.api.responses;

import in.thebase.base.api.ResponseBase2;
import in.thebase.base.models.Feature;

import java.util.List;

public class FeatureArchiveResponse extends ResponseBase2 {

    private List<Feature> features;

    public List<Feature> getFeatures() {
        return features;
    }
}
