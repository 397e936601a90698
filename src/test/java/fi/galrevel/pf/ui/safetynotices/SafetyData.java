/*
 * Builds the XML the safety tests serve and reads back the analytics events the app logged. A test
 * composes elements with notice and material and passes them to serve, which wraps them in their
 * root elements, writes them into the test's folder and starts the server on it. The test then
 * uses events to compare what was logged after a recorded count. Values are pasted into the XML as
 * given, without escaping.
 */
package fi.galrevel.pf.ui.safetynotices;

import com.google.firebase.analytics.FirebaseAnalytics;

import fi.galrevel.pf.TestBackend;
import fi.galrevel.pf.server.BackendServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

import org.threeten.bp.LocalDate;

/**
 * The back-end stand-in serving the notice and material files a test writes; TestBackend stops it.
 */
final class SafetyData {

    static BackendServer serve(File folder, String safetyNotices, String supportMaterials) throws IOException {
        // A null list leaves its file unwritten, while an empty string writes a root element with
        // nothing inside it.
        if (safetyNotices != null) {
            write(new File(folder, "safety-notices.xml"), "<SafetyNotices>" + safetyNotices + "</SafetyNotices>");
        }
        if (supportMaterials != null) {
            write(new File(folder, "support-materials.xml"), "<SupportMaterials>" + supportMaterials + "</SupportMaterials>");
        }
        // The server starts only after both files are on disk.
        return TestBackend.start(folder);
    }

    /** The names of the analytics events logged after the first {@code from}. */
    static List<String> events(int from) {
        // The from argument is a count the test recorded earlier; a from larger than the list size
        // makes subList throw.
        List<FirebaseAnalytics.Event> events =
                FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).getLoggedEvents();
        List<String> names = new ArrayList<>();
        for (FirebaseAnalytics.Event event : events.subList(from, events.size())) {
            names.add(event.name);
        }
        return names;
    }

    /** A notice valid from {@code fromDays} days from today to {@code toDays} days from today. */
    static String notice(int id, String title, int fromDays, int toDays, String coverText, String... attachments) {
        // Attachments come in pairs of description then URL, so two strings give one Attachment
        // element. An odd count makes attachments[i + 1] throw.
        StringBuilder links = new StringBuilder();
        for (int i = 0; i < attachments.length; i += 2) {
            links.append("<Attachment><Description>").append(attachments[i]).append("</Description><URL>")
                    .append(attachments[i + 1]).append("</URL></Attachment>");
        }
        // Dates are relative to today: fromDays -10 and toDays 10 give a notice valid from ten
        // days ago to ten days ahead. The description and product text are derived from the title
        // and the id.
        return "<SafetyNotice id=\"" + id + "\"><Title>" + title + "</Title><Description>About " + title
                + "</Description><ProductText>Product " + id + "</ProductText><Valid from=\""
                + LocalDate.now().plusDays(fromDays) + "\" to=\"" + LocalDate.now().plusDays(toDays) + "\"/>"
                + "<CoverText><![CDATA[" + coverText + "]]></CoverText>"
                + "<Attachments>" + links + "</Attachments></SafetyNotice>";
    }

    /**
     * A risk management material for one audience and one product, with a single English PDF named
     * from its id. Tests splice extra elements in by replacing the Languages tag.
     */
    static String material(int id, String product, String audience, String title) {
        return "<SupportMaterial id=\"" + id + "\"><Title>" + title + "</Title><Description>For " + audience
                + "</Description><ProductText>" + product + "</ProductText><Languages>"
                + "<Language id=\"English\" url=\"yes\">material-" + id + "-en.pdf</Language></Languages>"
                + "<TargetAudience value=\"" + audience + "\"/><FileType type=\"pdf\"/>"
                + "<RiskManagement value=\"true\"/></SupportMaterial>";
    }

    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * No instances; every member is static.
     */
    private SafetyData() {
    }
}
