/*
 * Robolectric tests that inflate the search result row, bind a SearchResultItem to it and check
 * the views. They cover the caption text and colour, the manufacturer subtitle, which of image and
 * icon shows, and whether a tap reaches the click stream.
 */
package app.databinding;

import static fi.galrevel.pf.ui.document.DocumentData.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import app.res.ColorIds;
import app.res.LayoutIds;
import app.search.SearchResultItem;

import androidx.core.content.ContextCompat;

import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.SearchResult;
import fi.galrevel.pf.model.realm.Document;
import fi.galrevel.pf.model.realm.Substance;
import fi.galrevel.pf.model.realm.TradeName;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * One search result row: its texts, marks and caption colour from the result, and its click sent
 * on to whoever opens results.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultItemBindingImplTest {

    /**
     * Builds a one-document result with fixed names; only the type, manufacturer and two flags
     * vary, so each test changes only what it checks.
     */
    private static SearchResult result(String type, String manufacturer, boolean safety, boolean shortage) {
        TradeName name = new TradeName();
        name.name = "Burana";
        Substance substance = new Substance();
        substance.name = "ibuprofen";
        Document document = new Document();
        document.documentId = 1;
        document.type = type;
        document.tradeNames = list(name);
        document.spcTopLevelSubstances = list(substance);
        // The last two arguments carry the safety and shortage flags, in the order of this
        // method's parameters.
        return new SearchResult(new DocumentResult(document), manufacturer, "bur", safety, shortage);
    }

    private static ResultItemBindingImpl bind(SearchResultItem item) {
        Application app = RuntimeEnvironment.getApplication();
        // Inflated without a parent, so the root gets no layout params; the binding only needs the
        // views.
        View root = LayoutInflater.from(app).inflate(LayoutIds.itemSearchResult, null, false);
        // Built directly on the inflated root with no binding component, instead of going through
        // DataBindingUtil.
        ResultItemBindingImpl binding = new ResultItemBindingImpl(null, root);
        binding.setVariable(1, item);
        // Applies the variable immediately instead of on the next frame, so the assertions see the
        // bound values.
        binding.executePendingBindings();
        return binding;
    }

    @Test
    public void spcRowShowsItsTextsAndMarksAndReportsTaps() {
        Application app = RuntimeEnvironment.getApplication();
        SearchResult result = result("spc", "Pharmaco", true, false);
        SearchResultItem item = new SearchResultItem(result, app, "bur");
        List<SearchResult> opened = new ArrayList<>();
        // Every emitted result is collected, so the tap can be counted and checked by identity.
        item.observeClicks().subscribe(opened::add);

        ResultItemBindingImpl binding = bind(item);
        // The caption joins the upper-cased trade name and the substance: "Burana" and "ibuprofen"
        // give "BURANA ibuprofen".
        assertEquals("BURANA ibuprofen", binding.caption.getText().toString());
        assertEquals("Pharmaco", binding.subtitle.getText().toString());
        assertEquals(View.VISIBLE, binding.subtitle.getVisibility());
        // With type spc and the safety flag set, the image shows and the icon stays hidden; the
        // second test inverts this pairing.
        assertEquals(View.VISIBLE, binding.image.getVisibility());
        assertEquals(View.GONE, binding.icon.getVisibility());
        assertEquals(Color.BLACK, binding.caption.getCurrentTextColor());

        binding.getRoot().performClick();
        assertEquals(1, opened.size());
        // assertSame: the exact result object reaches subscribers, not an equal copy.
        assertSame(result, opened.get(0));
    }

    @Test
    public void nospcRowTakesTheHighlightColourAndHidesAnEmptyManufacturer() {
        Application app = RuntimeEnvironment.getApplication();
        // An empty manufacturer string, safety off and shortage on.
        ResultItemBindingImpl binding = bind(new SearchResultItem(result("nospc", "", false, true), app, "bur"));
        // The nospc caption takes the highlight colour from resources, where the spc caption above
        // is black.
        assertEquals(ContextCompat.getColor(app, ColorIds.highlight), binding.caption.getCurrentTextColor());
        assertEquals(View.GONE, binding.subtitle.getVisibility());
        assertEquals(View.GONE, binding.image.getVisibility());
        assertEquals(View.VISIBLE, binding.icon.getVisibility());
    }
}
