/*
 * Creates and seeds the app's SQLite database once: SQLiteOpenHelper calls onCreate only when
 * istk.db does not exist yet. onCreate fills table isme from NAMES and table ayat from VERSES.
 * IstikharaClickListener counts the ayat rows and reads them by id. Each isme row holds a name's
 * abjad number beside its encrypted text.
 */
package tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database, istk.db, with the tables that the screens query.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Divine names for table isme: the abjad number of the name after its article (the part shown
     * after "یا"), and the name with its article, stored as naqshM.decryptAes reads it (Base64 of
     * AES/CBC/PKCS5 under its key and IV). The plain name stands in the comment.
     */
    private static final String[][] NAMES = {
            {"298", "nCMfwDiG914tjeRgPHEm7g=="}, // الرحمن
            {"258", "oOGDl26c4MgnmPSViK3T6w=="}, // الرحیم
            {"90", "uBgusS3UP5mYp9ah0wklog=="}, // الملک
            {"170", "jsCYWUaEEg1BxGFCoyNlkg=="}, // القدوس
            {"131", "ZWKucO7El7Nje9Xz7mEWZw=="}, // السلام
            {"129", "gmTz7M1eucT2Xk+GUZM5BA=="}, // اللطیف
            {"20", "6G/8Ja49pCRGpYdfC5OMWQ=="}, // الودود
            {"270", "fsiEtLL3gpjyzndgaL/1qQ=="}, // الکریم
            {"256", "eYKscL622I3jdXI2DRdjRQ=="}, // النور
            {"150", "NORMKooI/RZFsrcDLEstpQ=="}, // العلیم
            {"78", "T/E3MvDf3XVq741xAVoRFg=="}, // الحکیم
            {"308", "NLvM000XyLcmh0WRIP7XDg=="}, // الرزاق
    };

    /** Verses for the istikhara, in the Quran's order: sura:ayah and the text. */
    private static final String[][] VERSES = {
            {"1:1", "بسم الله الرحمن الرحيم"},
            {"1:2", "الحمد لله رب العالمين"},
            {"1:3", "الرحمن الرحيم"},
            {"1:4", "مالك يوم الدين"},
            {"1:5", "إياك نعبد وإياك نستعين"},
            {"1:6", "اهدنا الصراط المستقيم"},
            {"1:7", "صراط الذين أنعمت عليهم غير المغضوب عليهم ولا الضالين"},
            {"94:1", "ألم نشرح لك صدرك"},
            {"94:2", "ووضعنا عنك وزرك"},
            {"94:3", "الذي أنقض ظهرك"},
            {"94:4", "ورفعنا لك ذكرك"},
            {"94:5", "فإن مع العسر يسرا"},
            {"94:6", "إن مع العسر يسرا"},
            {"94:7", "فإذا فرغت فانصب"},
            {"94:8", "وإلى ربك فارغب"},
            {"103:1", "والعصر"},
            {"103:2", "إن الإنسان لفي خسر"},
            {"103:3", "إلا الذين آمنوا وعملوا الصالحات وتواصوا بالحق وتواصوا بالصبر"},
            {"106:1", "لإيلاف قريش"},
            {"106:2", "إيلافهم رحلة الشتاء والصيف"},
            {"106:3", "فليعبدوا رب هذا البيت"},
            {"106:4", "الذي أطعمهم من جوع وآمنهم من خوف"},
            {"108:1", "إنا أعطيناك الكوثر"},
            {"108:2", "فصل لربك وانحر"},
            {"108:3", "إن شانئك هو الأبتر"},
            {"109:1", "قل يا أيها الكافرون"},
            {"109:2", "لا أعبد ما تعبدون"},
            {"109:3", "ولا أنتم عابدون ما أعبد"},
            {"109:4", "ولا أنا عابد ما عبدتم"},
            {"109:5", "ولا أنتم عابدون ما أعبد"},
            {"109:6", "لكم دينكم ولي دين"},
            {"110:1", "إذا جاء نصر الله والفتح"},
            {"110:2", "ورأيت الناس يدخلون في دين الله أفواجا"},
            {"110:3", "فسبح بحمد ربك واستغفره إنه كان توابا"},
            {"112:1", "قل هو الله أحد"},
            {"112:2", "الله الصمد"},
            {"112:3", "لم يلد ولم يولد"},
            {"112:4", "ولم يكن له كفوا أحد"},
            {"113:1", "قل أعوذ برب الفلق"},
            {"113:2", "من شر ما خلق"},
            {"113:3", "ومن شر غاسق إذا وقب"},
            {"113:4", "ومن شر النفاثات في العقد"},
            {"113:5", "ومن شر حاسد إذا حسد"},
            {"114:1", "قل أعوذ برب الناس"},
            {"114:2", "ملك الناس"},
            {"114:3", "إله الناس"},
            {"114:4", "من شر الوسواس الخناس"},
            {"114:5", "الذي يوسوس في صدور الناس"},
            {"114:6", "من الجنة والناس"},
    };

    public DatabaseHelper(Context context) {
        // Version 1, and onCreate runs only for a new file, so changes to NAMES or VERSES reach
        // only newly created databases.
        super(context, "istk.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // aadad is stored as TEXT, so comparing or ordering on it is textual unless a query casts
        // it: ORDER BY aadad puts "129" before "20" and "20" before "90".
        db.execSQL("CREATE TABLE isme (aadad TEXT, name TEXT)");
        for (String[] row : NAMES) {
            // Each two-string row binds to the two placeholders in order, the abjad number first
            // and then the name.
            db.execSQL("INSERT INTO isme (aadad, name) VALUES (?, ?)", row);
        }
        // id counts from 0, so it is the verse's position in this list.
        db.execSQL("CREATE TABLE ayat (id INTEGER PRIMARY KEY, ayah TEXT, text TEXT)");
        // VERSES has 49 entries, so ids run from 0 to 48 and queryNumEntries on ayat gives 49.
        for (int i = 0; i < VERSES.length; i++) {
            db.execSQL("INSERT INTO ayat (id, ayah, text) VALUES (?, ?, ?)", new Object[]{i, VERSES[i][0], VERSES[i][1]});
        }
    }

    /**
     * With the version fixed at 1, this is never called, because no newer version can ever be
     * passed.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
