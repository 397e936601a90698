/*
 * Opens the NOSPC document screen on document 3, with a local server providing the manufacturer's
 * logo. The test writes a PNG under a temporary folder, starts TestBackend on it and asks the
 * realm API for the storage endpoint. It stores that endpoint as the metadata's storage base and
 * links the logo to the manufacturer, so the icon loads over HTTP. It then waits for the
 * asynchronously filled related-products list and for the icon. A tap on a product starts
 * DocumentActivity for one of the two ibuprofen SPCs.
 */
package fi.galrevel.pf.ui.nospc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClientFactory;
import app.databinding.NoticeDetailBinding;

import fi.galrevel.pf.App;
import fi.galrevel.pf.R;
import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.model.DocumentResult;
import fi.galrevel.pf.model.realm.Image;
import fi.galrevel.pf.model.realm.Metadata;
import fi.galrevel.pf.realm.DocumentsManager;
import fi.galrevel.pf.server.BackendServer;
import fi.galrevel.pf.ui.document.DocumentActivity;
import fi.galrevel.pf.ui.document.DocumentData;

import io.realm.Realm;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The NOSPC document screen opened as the app opens it, on the documents of DocumentData.
 */
@RunWith(RobolectricTestRunner.class)
public class NospcActivityTest {

    /**
     * Its root is the directory the server provides; JUnit deletes it after the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private BackendServer server;

    @After
    public void stopServer() {
        // Stops the server that the test started.
        TestBackend.stop(server);
    }

    @Test
    public void showsTheManufacturerAndARelatedProductOpensItsDocument() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        DocumentData.put(app);
        // The logo on the back-end stand-in, at the storage address that it gives the app.
        File logo = new File(folder.getRoot(), "files/img/logo.png");
        logo.getParentFile().mkdirs();
        // A 4 by 4 PNG is enough to give the icon view a drawable.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", logo);
        server = TestBackend.start(folder.getRoot());
        // blockingFirst waits for the first answer, whose endpoint becomes the storage base.
        String storage = ApiClientFactory.createRealmApi(app).getStorageEndpoint().blockingFirst().realmGet$endpoint();
        DocumentResult burow;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> {
                Image image = new Image();
                image.uri = "img/logo.png";
                DocumentsManager.getManufacturer(r, 5).realmSet$image(r.copyToRealm(image));
                // Replaces the base that put wrote, so the logo's uri resolves against the running
                // server.
                r.where(Metadata.class).findFirst().realmSet$storageBaseUrl(storage);
            });
            // Read after the transaction commits, while the realm is still open.
            burow = new DocumentResult(DocumentsManager.getDocument(realm, 3));
        }
        Intent intent = DocumentData.started(actions -> actions.openDocument(burow));
        // A document of type nospc is routed to NospcActivity, not DocumentActivity.
        assertEquals(NospcActivity.class.getName(), intent.getComponent().getClassName());

        NospcActivity activity = Robolectric.buildActivity(NospcActivity.class, intent).setup().get();
        // The screen's binding is taken from its NestedScrollView root.
        NoticeDetailBinding binding = DataBindingUtil.getBinding(
                DocumentData.find(activity.getWindow().getDecorView(), NestedScrollView.class));
        RecyclerView substances = binding.itemsView;
        // The two related products are the other ibuprofen documents, 1 and 2.
        DocumentData.waitFor(() -> substances.getAdapter() != null && substances.getAdapter().getItemCount() == 2);
        assertEquals("Burow", DocumentData.title(activity));
        // The logo is fetched asynchronously, so the test waits until a drawable appears.
        DocumentData.waitFor(() -> binding.iconView.getDrawable() != null);
        assertEquals(View.VISIBLE, binding.titleView.getVisibility());
        // The body joins the address name, the street, and the zip with the city on separate
        // lines.
        assertEquals("Pharmaco Oy\nMain Street 1\n00100 Helsinki", binding.bodyView.getText().toString());
        assertEquals("+358 10 123", binding.footerView.getText().toString());
        assertEquals(View.GONE, binding.extraView.getVisibility());
        assertEquals("Related products", binding.subtitleView.getText().toString());

        // Layout creates the view holders, which findViewHolderForAdapterPosition needs.
        substances.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        substances.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder row = substances.findViewHolderForAdapterPosition(1);
        assertNotNull(row);
        String caption = ((TextView) row.itemView.findViewById(R.id.resultCaption)).getText().toString();
        row.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DocumentActivity.class.getName(), next.getComponent().getClassName());
        // The order of the two products is not assumed: the expected id follows the caption, 2 for
        // Ibumax and otherwise 1.
        assertEquals(caption.startsWith("IBUMAX") ? 2 : 1, next.getIntExtra("documentResultId", 0));
    }
}
