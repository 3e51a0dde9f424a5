package app.tables;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import net.welmevik.aamilps.isme;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import tables.DatabaseHelper;

/**
 * The buttons of isme: code 0 finds the divine names for the abjad number of the name, code 1
 * clears the screen.
 */
public class TableClickListener implements View.OnClickListener {

    private static final Map<Character, Long> VALUES = new HashMap<>();

    static {
        for (Map.Entry<Long, String> letter : AbjadConverter.LETTERS.entrySet()) {
            VALUES.put(letter.getValue().charAt(0), letter.getKey());
        }
    }

    private final isme activity;
    private final int code;

    public TableClickListener(isme activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    /**
     * The abjad number of text. The Arabic forms of heh, yeh and kaf, Urdu's heh and yeh barree and
     * the alefs with marks count as their letters; spaces and other characters count nothing.
     */
    public static long abjad(String text) {
        long sum = 0;
        for (char c : text.toCharArray()) {
            int form = "هيكہےآأإ".indexOf(c);
            sum += VALUES.getOrDefault(form < 0 ? c : "ھیکھیااا".charAt(form), 0L);
        }
        return sum;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 0:
                String number = String.valueOf(abjad(activity.nameInput.getText().toString()));
                activity.inputText.setText(number);
                activity.resultText.setText(findNames(number));
                break;
            case 1:
                activity.nameInput.setText("");
                activity.inputText.setText("");
                activity.resultText.setText("");
                break;
        }
    }

    /**
     * The rule of naqshM.findNamesForNumber: the name stored for number, else the names of the
     * first two different stored numbers, each at most number - 10, that add up to it.
     */
    private String findNames(String number) {
        SQLiteDatabase db = new DatabaseHelper(activity).getReadableDatabase();
        String result = names(db, number);
        if (result.isEmpty()) {
            long n = Long.parseLong(number);
            TreeSet<Integer> values = new TreeSet<>();
            Cursor cursor = db.rawQuery("SELECT aadad FROM isme", null);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0)) {
                    values.add(Integer.parseInt(cursor.getString(0)));
                }
            }
            cursor.close();
            for (int first : values) {
                long second = n - first;
                if (first <= n - 10 && second <= n - 10 && second != first && values.contains((int) second)) {
                    result = names(db, String.valueOf(first)) + " " + names(db, String.valueOf(second));
                    break;
                }
            }
        }
        db.close();
        return result;
    }

    /** The name stored for aadad, its first two letters replaced by "یا"; "" when there is none. */
    private static String names(SQLiteDatabase db, String aadad) {
        String name = "";
        Cursor cursor = db.rawQuery("SELECT name FROM isme WHERE aadad = ?", new String[]{aadad});
        while (cursor.moveToNext()) {
            name = "\u06cc\u0627" + decryptAes(cursor.getString(0)).substring(2);
        }
        cursor.close();
        return name;
    }

    /** naqshM.decryptAes (same cipher, key and IV), which does not build on this branch yet. */
    private static String decryptAes(String encryptedData) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES"),
                    new IvParameterSpec("YOUR_AES_IV_16BY".getBytes()));
            return new String(cipher.doFinal(Base64.decode(encryptedData, 0)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
