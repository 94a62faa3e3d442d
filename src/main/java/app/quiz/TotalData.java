/*
 * Gson model holding the JSON array under total, or null when that key is absent.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TotalData {

    @SerializedName("total")
    public List<String> total = null;


}
