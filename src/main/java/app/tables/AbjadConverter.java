/*
 * Fills a value-to-letter table once at class load. It then spells a number by walking the places
 * from thousands down and looking each part up in that table.
 */
package app.tables;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Abjad values as letters, with the value-to-letter map that naqshM.mapSumToLetters uses.
 */
public class AbjadConverter {

    public static final Map<Long, String> LETTERS = new HashMap<>();

    static {
        // Holds 28 letters: indexes 0..8 map to 1..9, 9..17 to 10..90, 18..26 to 100..900 and 27
        // to 1000, so this order fixes every value.
        String[] letters = {"\u0627", "\u0628", "\u062c", "\u062f", "\u06be", "\u0648", "\u0632", "\u062d", "\u0637",
                "\u06cc", "\u06a9", "\u0644", "\u0645", "\u0646", "\u0633", "\u0639", "\u0641", "\u0635",
                "\u0642", "\u0631", "\u0634", "\u062a", "\u062b", "\u062e", "\u0630", "\u0636", "\u0638", "\u063a"};
        for (int i = 0; i < letters.length; i++) {
            // For i = 20, i % 9 + 1 is 3 and i / 9 is 2, so the key is 300.
            LETTERS.put((long) ((i % 9 + 1) * Math.pow(10, i / 9)), letters[i]);
        }
    }

    /**
     * The letters of value, thousands first, then hundreds, tens and ones (12 gives the letters of
     * 10 and 2). A value of 0, a negative one or a text that is no number gives "".
     */
    public final String toLetters(Context context, String value) {
        long number;
        try {
            number = Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return "";
        }
        StringBuilder letters = new StringBuilder();
        for (long place = 1000L; place >= 1L && number > 0L; place /= 10L) {
            long digit = place == 1000L ? number / 1000L : number / place;
            number -= digit * place;
            // A thousands digit above 9 is kept whole and spelled as repeated thousand-letters.
            // 2305 gives two thousand-letters, then 300, no tens letter for the 0, then 5.
            for (long i = 0; place == 1000L && i < digit; i++) {
                letters.append(LETTERS.get(1000L));
            }
            if (place < 1000L && digit > 0L) {
                letters.append(LETTERS.get(digit * place));
            }
        }
        return letters.toString();
    }
}
