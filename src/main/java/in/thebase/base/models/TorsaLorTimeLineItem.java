/*
 * Timeline item that adds an "updated" string on top of ItemOld. The superclass constructor parses
 * the shared item fields first, and this class then reads only "updated".
 */
package in.thebase.base.models;

import org.json.JSONException;
import org.json.JSONObject;

public class TorsaLorTimeLineItem extends ItemOld {
  private String updated;

  public TorsaLorTimeLineItem(JSONObject itemJson) throws JSONException{
    super(itemJson);

    // A missing "updated" key gives an empty string, not null.
    updated = itemJson.optString("updated");
  }

  public String getUpdated() {
    return updated;
  }

  public void setUpdated(String updated) {
    this.updated = updated;
  }
}
