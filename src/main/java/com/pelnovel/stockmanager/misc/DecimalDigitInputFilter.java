/*
 * Limits a text field to a number with a bounded count of digits before and after the dot. filter
 * builds the text the edit would produce, strips it to digits, dots, '?' and '!', parses it, then
 * checks the digit counts. Returning null accepts the edit, and returning "" drops the inserted
 * text; for a deletion the source is already empty, so "" still lets the deletion happen.
 */
package com.pelnovel.stockmanager.misc;

import android.text.InputFilter;
import android.text.Spanned;

import io.sentry.Sentry;

public class DecimalDigitInputFilter implements InputFilter {
    private final int mMaxIntegerDigitsLength;
    private final int mMaxDigitsAfterLength;
    private final String DOT = ".";
    /**
     * Set to positive infinity, so the check in checkMaxValueRule passes for every parsed value.
     */
    private final double mMax;

    public DecimalDigitInputFilter(int maxDigitsBefore,
                                   int maxDigitsAfter) {
        this.mMaxIntegerDigitsLength = maxDigitsBefore;
        this.mMaxDigitsAfterLength = maxDigitsAfter;
        mMax = Double.POSITIVE_INFINITY;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        String inputText = getAllText(source.subSequence(start, end), dest, dstart, dend);
        String text = getOnlyDigitsPart(inputText);


        // An empty result is accepted, and getAllText returns one for an empty field or a failed
        // deletion. So the first character typed into an empty field always passes.
        if (inputText.isEmpty()) return null;


        double inputValue;
        try {
            // Parsing fails when '?' or '!' is left, when there are two dots, or when nothing
            // remains after stripping letters, and the edit is then refused.
            inputValue = Double.parseDouble(text);
        } catch (NumberFormatException ignored) {
            return "";
        }

        return checkMaxValueRule(inputValue, text);
    }

    private CharSequence checkMaxValueRule(double d, String text) {
        if (d > mMax) {
            return "";
        } else {
            return handleInputRules(text);
        }
    }

    private CharSequence handleInputRules(String text) {

        if (containsDot(text)) {
            return checkRuleForDecimalDigits(text);
        }

        int n = text.length();
        // With 3 digits allowed before the dot, "1234" has length 4 and is refused.
        return checkRuleForIntegerDigits(n);

    }

    private boolean containsDot(String text) {
        return text.contains(DOT);
    }

    private CharSequence checkRuleForDecimalDigits(String text) {


        // Runs from the dot up to but not including the last character, so "12.53" gives ".5" of
        // length 2, and intPart is "12".
        String decimalPart = text.substring(text.indexOf(DOT),
                text.length() - 1);
        String intPart = text.substring(0,
                text.indexOf(DOT));
        if (decimalPart.length() > mMaxDigitsAfterLength || intPart.length() > mMaxIntegerDigitsLength) {
            return "";
        } else {
            return null;
        }
    }

    private CharSequence checkRuleForIntegerDigits(int n) {
        if (n > mMaxIntegerDigitsLength) {
            return "";
        }
        return null;
    }

    /**
     * The character class keeps digits, '?', '!' and '.', and removes every other character.
     */
    private String getOnlyDigitsPart(String text) {
        return text.replaceAll("[^0-9?!\\.]", "");
    }

    private String getAllText(CharSequence source,
                              Spanned dest, int dstart, int dend) {

        if (!dest.toString().isEmpty()) {
            if (!source.toString().isEmpty()) {                         //characters are added.
                // Gives the resulting text, e.g. dest "12.5" with "3" at 4 gives "12.53", and
                // "3" typed over the selected "5" gives "12.3".
                return new StringBuilder(dest)
                        .replace(dstart, dend, source.toString())
                        .toString();

            } else {                                                    //characters are removed.
                try {
                    // An empty source deletes the range dstart to dend.
                    return deleteRange(dest, dstart, dend);
                } catch (Exception e) {
                    // delete throws when the range lies outside dest. The failure is reported to
                    // Sentry and "" is returned, which filter then accepts as empty input.
                    Sentry.captureMessage(e.getMessage() + "\nSource: " + source.toString() + "\nDest: " + dest.toString() + "\nDstart: " + dstart);
                    return "";
                }

            }
        } else {
            return "";
        }
    }

    private String deleteRange(Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder(dest);
        sb.delete(dstart, dend);
        return sb.toString();
    }
}
