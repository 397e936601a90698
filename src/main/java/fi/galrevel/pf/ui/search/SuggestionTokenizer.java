/*
 * Tells the multi-autocomplete field which span around the cursor to complete and how to end an
 * inserted completion, treating any whitespace as a separator.
 */
package fi.galrevel.pf.ui.search;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.MultiAutoCompleteTextView;

// Splits the search text into whitespace separated tokens
class SuggestionTokenizer implements MultiAutoCompleteTextView.Tokenizer {
    @Override
    public int findTokenEnd(CharSequence text, int cursor) {
        // Scans forward to the first whitespace; for "ab cd" with cursor 1 the end is 2.
        int i = cursor;
        int len = text.length();

        while (i < len) {
            if (Character.isWhitespace(text.charAt(i))) {
                return i;
            } else {
                i++;
            }
        }

        return len;
    }

    @Override
    public int findTokenStart(CharSequence text, int cursor) {
        // Walks back to the previous whitespace, then skips forward over leading whitespace
        // without passing the cursor; for "ab cd" with cursor 5 the start is 3.
        int i = cursor;

        while (i > 0 && !Character.isWhitespace(text.charAt(i - 1))) {
            i--;
        }
        while (i < cursor && Character.isWhitespace(text.charAt(i))) {
            i++;
        }

        return i;
    }

    @Override
    public CharSequence terminateToken(CharSequence text) {
        // A single space is appended so the next token starts cleanly. When the text is Spanned
        // its spans are copied so styling survives.
        int i = text.length();

        while (i > 0 && Character.isWhitespace(text.charAt(i - 1))) {
            i--;
        }

        if (i > 0 && Character.isWhitespace(text.charAt(i - 1))) {
            return text;
        } else {
            if (text instanceof Spanned) {
                SpannableString sp = new SpannableString(text + " ");
                TextUtils.copySpansFrom((Spanned) text, 0, text.length(),
                        Object.class, sp, 0);
                return sp;
            } else {
                return text + " ";
            }
        }
    }
}
