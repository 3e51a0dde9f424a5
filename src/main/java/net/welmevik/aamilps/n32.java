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
 * Screen with a 36-cell grid, one number input and a label set chosen from the stored "lang"
 * preference. Filling the grid happens in the listener attached at the end.
 */
public class n32 extends AppCompatActivity {
    public EditText numberInput;
    /**
     * The field names skip gridCell12 to gridCell18, although the ids run without a gap from
     * textView108 to textView143. For example, gridCell11 is textView118 and gridCell19 is
     * textView119.
     */
    public TextView gridCell1, gridCell2, gridCell3, gridCell4, gridCell5, gridCell6, gridCell7, gridCell8, gridCell9,
            gridCell10, gridCell11, gridCell19, gridCell20, gridCell21, gridCell22, gridCell23, gridCell24, gridCell25,
            gridCell26, gridCell27, gridCell28, gridCell29, gridCell30, gridCell31, gridCell32, gridCell33, gridCell34,
            gridCell35, gridCell36, gridCell37, gridCell38, gridCell39, gridCell40, gridCell41, gridCell42, gridCell43,
            headerLabel71, cellLabel101, cellLabel103,infoLabel69,infoLabel70,infoLabel100, infoLabel102, infoLabel104, infoLabel107, infoLabel144, infoLabel145, infoLabel146;

    public Button actionButton;
    public String language;

    /**
     * This follows the same order as mokm: the window feature before setContentView, and views
     * found before any text is set.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_n32);

        numberInput = findViewById(R.id.editTextNumber);
        gridCell1 = findViewById(R.id.textView108);
        gridCell2 = findViewById(R.id.textView109);
        gridCell3 = findViewById(R.id.textView110);
        gridCell4 = findViewById(R.id.textView111);
        gridCell5 = findViewById(R.id.textView112);
        gridCell6 = findViewById(R.id.textView113);
        gridCell7 = findViewById(R.id.textView114);
        gridCell8 = findViewById(R.id.textView115);
        gridCell9 = findViewById(R.id.textView116);
        gridCell10 = findViewById(R.id.textView117);
        gridCell11 = findViewById(R.id.textView118);
        gridCell19 = findViewById(R.id.textView119);
        gridCell20 = findViewById(R.id.textView120);
        gridCell21 = findViewById(R.id.textView121);
        gridCell22 = findViewById(R.id.textView122);
        gridCell23 = findViewById(R.id.textView123);
        gridCell24 = findViewById(R.id.textView124);
        gridCell25 = findViewById(R.id.textView125);
        gridCell26 = findViewById(R.id.textView126);
        gridCell27 = findViewById(R.id.textView127);
        gridCell28 = findViewById(R.id.textView128);
        gridCell29 = findViewById(R.id.textView129);
        gridCell30 = findViewById(R.id.textView130);
        gridCell31 = findViewById(R.id.textView131);
        gridCell32 = findViewById(R.id.textView132);
        gridCell33 = findViewById(R.id.textView133);
        gridCell34 = findViewById(R.id.textView134);
        gridCell35 = findViewById(R.id.textView135);
        gridCell36 = findViewById(R.id.textView136);
        gridCell37 = findViewById(R.id.textView137);
        gridCell38 = findViewById(R.id.textView138);
        gridCell39 = findViewById(R.id.textView139);
        gridCell40 = findViewById(R.id.textView140);
        gridCell41 = findViewById(R.id.textView141);
        gridCell42 = findViewById(R.id.textView142);
        gridCell43 = findViewById(R.id.textView143);
        headerLabel71 = findViewById(R.id.textView71);
        cellLabel101 = findViewById(R.id.textView101);
        cellLabel103 = findViewById(R.id.textView103);
        actionButton = findViewById(R.id.button27);
        infoLabel69 = findViewById(R.id.textView69);
        infoLabel70 = findViewById(R.id.textView70);
        infoLabel100 = findViewById(R.id.textView100);
        infoLabel102 = findViewById(R.id.textView102);
        infoLabel104 = findViewById(R.id.textView104);
        infoLabel107 = findViewById(R.id.textView107);
        infoLabel144 = findViewById(R.id.textView144);
        infoLabel145 = findViewById(R.id.textView145);
        infoLabel146 = findViewById(R.id.textView146);

        SharedPreferences languagesp= PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // A missing key returns "", which selects the last branch.
        language=languagesp.getString("lang","");
        // Only the info labels and the button get text here. The grid cells, headerLabel71,
        // cellLabel101 and cellLabel103 keep whatever the layout gives them. The 24 and 3 in these
        // labels are display text only, and nothing in this class computes with them.
        if (language.equals("2")) {
            infoLabel69.setText("الوفق مثلث طرح 24");
            infoLabel70.setText("الاعداد الوفق");
            infoLabel100.setText("رقم طرح = 24");
            infoLabel102.setText("رقم القسم = 3");
            infoLabel104.setText("رقم کسر");
            infoLabel107.setText("ناري چال");
            infoLabel144.setText("تربة چال");
            infoLabel145.setText("الرياح چال");
            infoLabel146.setText("أزرق چال");
            actionButton.setText("يستخرج الوفق");
        } else if (language.equals("3")) {
            infoLabel69.setText("نقش مثلث طرح 24");
            infoLabel70.setText("اعداد نقش");
            infoLabel100.setText("اعداد طرح = 24");
            infoLabel102.setText("عدد تقسیم = 3");
            infoLabel104.setText("عدد کسر");
            infoLabel107.setText("آتشی چال");
            infoLabel144.setText("خاکی چال");
            infoLabel145.setText("بادی چال");
            infoLabel146.setText("آبی چال");
            actionButton.setText("نقش استخراج کنید");
        } else {
            // This branch matches the "3" branch except for the button text.
            infoLabel69.setText("نقش مثلث طرح 24");
            infoLabel70.setText("اعداد نقش");
            infoLabel100.setText("اعداد طرح = 24");
            infoLabel102.setText("عدد تقسیم = 3");
            infoLabel104.setText("عدد کسر");
            infoLabel107.setText("آتشی چال");
            infoLabel144.setText("خاکی چال");
            infoLabel145.setText("بادی چال");
            infoLabel146.setText("آبی چال");
            actionButton.setText("نقش بھریں");
        }

        // Filling the grid runs in the shared click handler
        actionButton.setOnClickListener(new ExtractClickListener(15, this));

    }
}
