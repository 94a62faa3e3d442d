package app.quiz;

import java.util.List;

/**
 * Six parallel per-question lists indexed by the same position. Each is null until assigned.
 */
public class QuizSetData
{

    @b.b.d.b0.b_2("que")
    public List<String> question = null;
    @b.b.d.b0.b_2("op1")
    public List<String> option1 = null;
    @b.b.d.b0.b_2("op2")
    public List<String> option2 = null;
    @b.b.d.b0.b_2("op3")
    public List<String> option3 = null;
    @b.b.d.b0.b_2("op4")
    public List<String> option4 = null;
    @b.b.d.b0.b_2("ans")
    public List<String> answer = null;


}
