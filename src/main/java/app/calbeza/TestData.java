package app.calbeza;

import java.util.List;

/**
 * Holds the "test" list, which stays null until assigned.
 */
public class TestData {

    @b.b.d.b0.b_2("test")
    public List<String> test = null;


}
