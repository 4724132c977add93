/*
 * Checks the achievers list, where the state spinner and the search box both narrow the rows.
 * Choosing state 1 keeps two people, and typing narrows them further and shows the clear button.
 * Text with no match shows the no-result view, and clearing empties the box and hides the button
 * while the state filter stays on.
 */
package com.garrevo.selfstudy;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class OurAchieversTest extends AppTest {

    @Test
    public void filtersByStateAndSearchText() {
        OurAchievers screen = start(OurAchievers.class);
        RecyclerView list = screen.findViewById(R.id.rvCourses);
        Spinner state = screen.findViewById(R.id.spState);
        // Five rows and four spinner entries are awaited, the first entry being the all-states
        // choice, so filtering starts from the full list.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5 && state.getCount() == 4);
        assertEquals("All states", state.getSelectedItem().toString());

        state.setSelection(1);
        frames();
        assertEquals("Pooja Singh\nLucknow Uttar Pradesh\nSunita Devi\nKanpur Uttar Pradesh\n", texts(list));

        EditText search = screen.findViewById(R.id.etSearch);
        View clear = screen.findViewById(R.id.btClear);
        search.setText("sun");
        frames();
        assertEquals("Sunita Devi\nKanpur Uttar Pradesh\n", texts(list));
        assertEquals(View.VISIBLE, clear.getVisibility());

        search.setText("rahul");
        frames();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noResult).getVisibility());
        assertEquals("", texts(list));

        clear.performClick();
        frames();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
