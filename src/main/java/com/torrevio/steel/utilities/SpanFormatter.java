/*
 * Formats a template like String.format but returns a SpannedString, keeping spans from the
 * template and from Spanned %s arguments. Sequences are replaced in place in a
 * SpannableStringBuilder from left to right. Each sequence that is not a Spanned %s is rendered
 * alone through String.format.
 */
package com.torrevio.steel.utilities;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpanFormatter {

    /**
     * Group 1 holds an 'n$' index or an optional '<', group 2 the flag, width and precision
     * characters, and group 3 one conversion letter or '%', with t/T needing a second letter.
     */
    public static final Pattern FORMAT_SEQUENCE = Pattern.compile("%([0-9]+\\$|<?)([^a-zA-z%]*)([[a-zA-Z%]&&[^tT]]|[tT][a-zA-Z])");

    private SpanFormatter() {
        // not called
    }

    public static SpannedString format(CharSequence template, Object... args) {
        return format(Locale.getDefault(), template, args);
    }

    public static SpannedString format(Locale l, CharSequence template, Object... args) {
        SpannableStringBuilder result = new SpannableStringBuilder(template);
        int i = 0;
        int argIndex = -1;
        while (i < result.length()) {
            Matcher m = FORMAT_SEQUENCE.matcher(result);
            if (!m.find(i))
                break;
            int start = m.start();
            int end = m.end();
            String argIndexGroup = m.group(1); // argument_index$
            String flags = m.group(2);
            String conversion = m.group(3);

            CharSequence substitute = "%";
            if (!conversion.equals("%")) {
                if (conversion.equals("n")) {
                    substitute = "\n";
                } else {
                    int index;
                    if (argIndexGroup.equals("")) {
                        // For "%s-%s" with ("a", "b") the sequential index goes 0 then 1, giving
                        // "a-b".
                        argIndex++;
                        index = argIndex;
                    } else if (argIndexGroup.equals("<")) {
                        // reuses the current sequential argument
                        index = argIndex;
                    } else {
                        // an explicit index does not move the sequential argument index
                        String argIndexStr = argIndexGroup.substring(0, argIndexGroup.length() - 1);
                        // The n$ index is one-based, so %2$s reads args[1].
                        index = Integer.parseInt(argIndexStr) - 1;
                    }
                    Object arg = args[index];
                    /*
                     * Spanned supports get spans,
                     * therefore using String.format is not suitable here.
                     */
                    if (conversion.equals("s") && arg instanceof Spanned) {
                        substitute = (Spanned) arg;
                    } else {
                        String format = "%" + flags + conversion;
                        substitute = String.format(l, format, arg);
                    }
                }
            }

            result.replace(start, end, substitute);
            // Resuming past the insert stops a '%' inside an argument from being read again: "%s!"
            // with "5%" becomes "5%!" and scanning resumes at index 2.
            i = start + substitute.length();
        }
        return new SpannedString(result);
    }

}
