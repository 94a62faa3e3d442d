/*
 * Follows the one-liner path. The two home buttons open one_line_index with different topic lists,
 * a topic opens oneLineSubIndex listing parts, and a part opens one_line with the "tt", "tn" and
 * "cat" extras. one_line shows a part's lines rendered from HTML, and its loading dialog is gone
 * once they arrive.
 */
package com.branorex.hindisciencegk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.branorex.hindisciencegk.ey_one_line.oneLineSubIndex;
import com.branorex.hindisciencegk.ey_one_line.one_line;
import com.branorex.hindisciencegk.ey_one_line.one_line_index;

import org.junit.Test;

import java.util.Arrays;

/** Jobs 5 to 7: the one-liner index, its parts and the lines of a part. */
public class OneLinerTest extends AppTestBase {

    @Test
    public void bothButtonsOpenTheirIndexListingTopics() throws Exception {
        MainActivity home = launch(MainActivity.class, new Intent());
        tap(home, "One-liner GK: Set 1");
        one_line_index index = follow(one_line_index.class);
        await(() -> texts(index).contains("Physics one-liners"));
        assertEquals(Arrays.asList("Physics one-liners", "Chemistry one-liners"), texts(index).subList(0, 2));
        // The home activity is still live, so the second button can be tapped after the first
        // screen was followed.
        tap(home, "One-liner GK: Set 2");
        one_line_index second = follow(one_line_index.class);
        await(() -> texts(second).contains("Biology one-liners"));
    }

    @Test
    public void topicShowsOnePartPerTwentyLinesAndPartSendsItsFirstKey() throws Exception {
        one_line_index index = launch(one_line_index.class, new Intent().putExtra("url", "https://quiz-api.example/api/quiz_index_final_one_line.php?kk=o"));
        await(() -> texts(index).contains("Physics one-liners"));
        tap(index, "Physics one-liners");
        oneLineSubIndex parts = follow(oneLineSubIndex.class);
        // The topic's "tn" and "cat" extras are passed down unchanged to the parts screen and then
        // to the lines screen.
        assertEquals("phy1", parts.getIntent().getStringExtra("tn"));
        assertEquals("भौतिक विज्ञान", parts.getIntent().getStringExtra("cat"));
        // 23 lines: a full part and a short one.
        await(() -> texts(parts).contains("Part: 1"));
        assertEquals(Arrays.asList("Part: 1", "Part: 2"), texts(parts).subList(0, 2));
        tap(parts, "Part: 2");
        one_line lines = follow(one_line.class);
        assertEquals("21", lines.getIntent().getStringExtra("tt"));
        assertEquals("phy1", lines.getIntent().getStringExtra("tn"));
        assertEquals("भौतिक विज्ञान", lines.getIntent().getStringExtra("cat"));
    }

    @Test
    public void partShowsItsLinesRenderedFromHtml() throws Exception {
        one_line lines = launch(one_line.class, new Intent().putExtra("tt", "1").putExtra("tn", "phy1").putExtra("cat", "भौतिक विज्ञान"));
        await(() -> lines.items.size() > 0);
        // Part 1 of a 23-line topic is full, so exactly 20 items, shown as plain text without
        // markup.
        assertEquals(20, lines.items.size());
        assertTrue(texts(lines).contains("The SI unit of force is the newton."));
        assertFalse(lines.progressDialog.isShowing());
    }
}
