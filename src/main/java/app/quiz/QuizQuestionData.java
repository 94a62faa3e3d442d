package app.quiz;

import java.util.List;

/**
 * Parallel per-question lists. Each is null until assigned, so check before use.
 */
public class QuizQuestionData
{

    @b.b.d.b0.b_2("que")
    public List<String> question = null;
    @b.b.d.b0.b_2("op1")
    public List<String> option1 = null;
    @b.b.d.b0.b_2("op2")
    public List<String> option2 = null;


}
