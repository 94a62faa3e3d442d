/*
 * Gson model for a question set: the JSON arrays que, op1 to op4 and ans map to the question, four
 * option and answer lists, each null when its key is absent.
 */
package app.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizSetData
{

    @SerializedName("que")
    public List<String> question = null;
    @SerializedName("op1")
    public List<String> option1 = null;
    @SerializedName("op2")
    public List<String> option2 = null;
    @SerializedName("op3")
    public List<String> option3 = null;
    @SerializedName("op4")
    public List<String> option4 = null;
    @SerializedName("ans")
    public List<String> answer = null;


}
