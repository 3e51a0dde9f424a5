/*
 * Sets up a screen with one number input, four 3x3 grids of text cells, twelve labels and one
 * action button. The labels and button use one of three text sets chosen by the stored "lang"
 * preference. onCreate configures the window, inflates the layout and binds all 36 cells and the
 * labels to public fields. It then sets label text and attaches an ExtractClickListener built from
 * the code 15 and this activity. Nothing in this class reads numberInput or writes a cell. Those
 * fields are public so that the listener, in another package, can reach them through the activity
 * it receives.
 */
package net.welmevik.aamilps;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import handlers.ExtractClickListener;

/**
 * onCreate is the only method, and it holds no state beyond the view references and the language
 * string.
 */
public class n32 extends AppCompatActivity {
    /**
     * The only input field on this screen; this class binds it but never reads its text.
     */
    public EditText numberInput;
    /** The four 3x3 squares, fire, earth, air and water, row by row. */
    public TextView fireCell1, fireCell2, fireCell3, fireCell4, fireCell5, fireCell6, fireCell7, fireCell8, fireCell9,
            earthCell1, earthCell2, earthCell3, earthCell4, earthCell5, earthCell6, earthCell7, earthCell8, earthCell9,
            airCell1, airCell2, airCell3, airCell4, airCell5, airCell6, airCell7, airCell8, airCell9,
            waterCell1, waterCell2, waterCell3, waterCell4, waterCell5, waterCell6, waterCell7, waterCell8, waterCell9,
            numberLabel, quotientLabel, remainderLabel,squareTitleLabel,squareNumbersLabel,tarhLabel, divisionLabel, kasrLabel, fireLabel, earthLabel, airLabel, waterLabel;

    /**
     * The one button; its click behaviour comes entirely from the listener set at the end of
     * onCreate.
     */
    public Button actionButton;
    /**
     * Raw "lang" preference value; "2" and "3" pick their own branch, and anything else, including
     * "", picks the default.
     */
    public String language;

    /**
     * The method is final, and its steps depend on order: window setup, then setContentView, then
     * all lookups, then text, then the listener.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This feature request has to come before setContentView, because window features cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Content is laid out under the status bar, and the bar is made transparent and
        // translucent so the layout shows through it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // findViewById below only finds views after this layout is inflated; called earlier, every
        // lookup would return null.
        setContentView(R.layout.activity_n32);

        numberInput = findViewById(R.id.editTextNumber);
        // Cell ids run consecutively from textView108 to textView143. Cell k of grid g (fire 0,
        // earth 1, air 2, water 3) is textView(108 + 9g + k - 1). For example, airCell5 is 108 +
        // 18 + 4 = 130.
        fireCell1 = findViewById(R.id.textView108);
        fireCell2 = findViewById(R.id.textView109);
        fireCell3 = findViewById(R.id.textView110);
        fireCell4 = findViewById(R.id.textView111);
        fireCell5 = findViewById(R.id.textView112);
        fireCell6 = findViewById(R.id.textView113);
        fireCell7 = findViewById(R.id.textView114);
        fireCell8 = findViewById(R.id.textView115);
        fireCell9 = findViewById(R.id.textView116);
        earthCell1 = findViewById(R.id.textView117);
        earthCell2 = findViewById(R.id.textView118);
        earthCell3 = findViewById(R.id.textView119);
        earthCell4 = findViewById(R.id.textView120);
        earthCell5 = findViewById(R.id.textView121);
        earthCell6 = findViewById(R.id.textView122);
        earthCell7 = findViewById(R.id.textView123);
        earthCell8 = findViewById(R.id.textView124);
        earthCell9 = findViewById(R.id.textView125);
        airCell1 = findViewById(R.id.textView126);
        airCell2 = findViewById(R.id.textView127);
        airCell3 = findViewById(R.id.textView128);
        airCell4 = findViewById(R.id.textView129);
        airCell5 = findViewById(R.id.textView130);
        airCell6 = findViewById(R.id.textView131);
        airCell7 = findViewById(R.id.textView132);
        airCell8 = findViewById(R.id.textView133);
        airCell9 = findViewById(R.id.textView134);
        waterCell1 = findViewById(R.id.textView135);
        waterCell2 = findViewById(R.id.textView136);
        waterCell3 = findViewById(R.id.textView137);
        waterCell4 = findViewById(R.id.textView138);
        waterCell5 = findViewById(R.id.textView139);
        waterCell6 = findViewById(R.id.textView140);
        waterCell7 = findViewById(R.id.textView141);
        waterCell8 = findViewById(R.id.textView142);
        waterCell9 = findViewById(R.id.textView143);
        // The label ids do not follow the cells. fireLabel is textView107, just before the fire
        // cells, while the earth, air and water labels are 144 to 146, after the last water cell.
        numberLabel = findViewById(R.id.textView71);
        quotientLabel = findViewById(R.id.textView101);
        remainderLabel = findViewById(R.id.textView103);
        // The button is bound among the labels; its id, button27, is unrelated to the textView
        // numbering.
        actionButton = findViewById(R.id.button27);
        squareTitleLabel = findViewById(R.id.textView69);
        squareNumbersLabel = findViewById(R.id.textView70);
        tarhLabel = findViewById(R.id.textView100);
        divisionLabel = findViewById(R.id.textView102);
        kasrLabel = findViewById(R.id.textView104);
        fireLabel = findViewById(R.id.textView107);
        earthLabel = findViewById(R.id.textView144);
        airLabel = findViewById(R.id.textView145);
        waterLabel = findViewById(R.id.textView146);

        // Reads the application's default preference store, which any code calling
        // getDefaultSharedPreferences shares.
        SharedPreferences languagesp= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key returns "", so language is non-null and the equals calls below are always
        // safe to make.
        language=languagesp.getString("lang","");
        // Only the info labels and the button get text here. The grid cells, numberLabel,
        // quotientLabel and remainderLabel keep whatever the layout gives them. The 24 and 3 in these
        // labels are display text only, and nothing in this class computes with them.
        if (language.equals("2")) {
            // For example, a stored "2" takes this branch and a stored "3" the next. A missing
            // value or any other string falls through to else.
            squareTitleLabel.setText("الوفق مثلث طرح 24");
            squareNumbersLabel.setText("الاعداد الوفق");
            tarhLabel.setText("رقم طرح = 24");
            divisionLabel.setText("رقم القسم = 3");
            kasrLabel.setText("رقم کسر");
            fireLabel.setText("ناري چال");
            earthLabel.setText("تربة چال");
            airLabel.setText("الرياح چال");
            waterLabel.setText("أزرق چال");
            actionButton.setText("يستخرج الوفق");
        } else if (language.equals("3")) {
            // The labels in this branch are the same as in the default branch; the two sets differ
            // only in the button text.
            squareTitleLabel.setText("نقش مثلث طرح 24");
            squareNumbersLabel.setText("اعداد نقش");
            tarhLabel.setText("اعداد طرح = 24");
            divisionLabel.setText("عدد تقسیم = 3");
            kasrLabel.setText("عدد کسر");
            fireLabel.setText("آتشی چال");
            earthLabel.setText("خاکی چال");
            airLabel.setText("بادی چال");
            waterLabel.setText("آبی چال");
            actionButton.setText("نقش استخراج کنید");
        } else {
            squareTitleLabel.setText("نقش مثلث طرح 24");
            squareNumbersLabel.setText("اعداد نقش");
            tarhLabel.setText("اعداد طرح = 24");
            divisionLabel.setText("عدد تقسیم = 3");
            kasrLabel.setText("عدد کسر");
            fireLabel.setText("آتشی چال");
            earthLabel.setText("خاکی چال");
            airLabel.setText("بادی چال");
            waterLabel.setText("آبی چال");
            // Default branch, also taken on first launch before any "lang" value is saved; only
            // this button string differs from the "3" set.
            actionButton.setText("نقش بھریں");
        }

        // Filling the grid runs in the shared click handler
        actionButton.setOnClickListener(new ExtractClickListener(15, this));

    }
}
