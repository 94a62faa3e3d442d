package app.quiz;

import java.util.List;

/**
 * Holds the "total" list, which stays null until assigned.
 */
public class TotalData {

    @b.b.d.b0.b_2("total")
    public List<String> total = null;


}
