/*
 * Gson model holding the JSON array under test, or null when that key is absent.
 */
package app.calbeza;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TestData {

    @SerializedName("test")
    public List<String> test = null;


}
