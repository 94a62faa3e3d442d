/*
 * Gson model holding the JSON arrays under que, op1 and op2; each field stays null if its key is
 * absent.
 */
package app.calbeza;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuestionData
{

    @SerializedName("que")
    public List<String> question = null;
    @SerializedName("op1")
    public List<String> option1 = null;
    @SerializedName("op2")
    public List<String> option2 = null;


}
