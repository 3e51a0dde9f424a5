package net.welmevik.aamilps;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.c_2;
import androidx.core.content.FileProvider;

import b3.w0;
import b3.w_2;
import b3.y2_2;

import androidx.appcompat.app.AppCompatActivity;

import i1.g_2;

import app.tables.SpinnerItemSelectedListener;
import app.tables.ButtonClickListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;

import v2.a0_2;
import v2.h_2;
import v2.k_2;
import v2.l_2;
import v2.x_2;
import v2.y_2;
import v2.z_2;

/**
 * Screen for the zoji taksir of a phrase; the result can be written to a PDF file.
 */
public class zoji extends AppCompatActivity {

    public Button runButton;
    public Button pdfButton;
    public Button wordsButton;
    public Button copyButton;
    public Button shapeButton;
    public Button runAltButton;

    public TextView headerView;
    public TextView footerView;

    public RadioButton badOptionButton;
    public RadioButton goodOptionButton;

    public CheckBox showLineNumbersBox;
    public EditText phraseInput;
    public EditText extraInput;
    public EditText linesPerPageInput;
    public EditText numberInput;

    public String defaultLanguage = "3";
    public String abjadType = "abjad";
    public String language;
    public String wordsText;
    public String contentText;

    public TextView nameLabel;
    public TextView actionLabel;
    public TextView abjadTypeLabel;
    public TextView chartLabel;
    public TextView numbersLabel;
    public TextView linesLabel;

    /**
     * Because this is final and greater than 0, linesPerPage is always read from
     * linesPerPageInput, and the 21 fallback is never used.
     */
    public final Integer pageLayoutMode = 2;
    public final HashMap abjadMap = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must come before setContentView, otherwise Android throws
        // AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Together with the transparent, translucent status bar, this lets the layout draw under
        // the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_zoji);

        // Initialize UI elements
        this.runButton = (Button) findViewById(R.id.button8);
        this.runAltButton = (Button) findViewById(R.id.button54);
        this.wordsButton = (Button) findViewById(R.id.button57);
        this.pdfButton = (Button) findViewById(R.id.button96);
        this.copyButton = (Button) findViewById(R.id.button97);
        this.shapeButton = (Button) findViewById(R.id.button105);
        this.headerView = (TextView) findViewById(R.id.textView28);
        this.goodOptionButton = (RadioButton) findViewById(R.id.radioButton31);
        this.badOptionButton = (RadioButton) findViewById(R.id.radioButton32);
        this.showLineNumbersBox = (CheckBox) findViewById(R.id.checkBox5);
        CheckBox altLineNumbersBox = (CheckBox) findViewById(R.id.checkBox6);
        this.phraseInput = (EditText) findViewById(R.id.editTextTextMultiLine3);
        this.extraInput = (EditText) findViewById(R.id.editTextTextMultiLine2);
        this.linesPerPageInput = (EditText) findViewById(R.id.editTextNumber8);
        this.numberInput = (EditText) findViewById(R.id.editTextNumber3);

        TextView textView188 = findViewById(R.id.textView188);
        TextView textView192 = findViewById(R.id.textView192);

        TextView textView480 = findViewById(R.id.textView480);
        TextView textView488 = findViewById(R.id.textView488);
        TextView textView487 = findViewById(R.id.textView487);

        TextView textView479 = findViewById(R.id.textView479);
        TextView textView486 = findViewById(R.id.textView486);
        TextView textView485 = findViewById(R.id.textView485);

        TextView textView478 = findViewById(R.id.textView478);
        TextView textView484 = findViewById(R.id.textView484);
        TextView textView483 = findViewById(R.id.textView483);

        TextView textView477 = findViewById(R.id.textView477);
        TextView textView482 = findViewById(R.id.textView482);
        TextView textView481 = findViewById(R.id.textView481);

        TextView textView475 = findViewById(R.id.textView475);
        TextView textView489 = findViewById(R.id.textView489);
        TextView textView490 = findViewById(R.id.textView490);

        this.footerView = (TextView) findViewById(R.id.textView492);

        this.nameLabel = (TextView) findViewById(R.id.textView184);
        this.actionLabel = (TextView) findViewById(R.id.textView193);
        this.abjadTypeLabel = (TextView) findViewById(R.id.textView181);
        this.chartLabel = (TextView) findViewById(R.id.textView182);
        this.numbersLabel = (TextView) findViewById(R.id.textView62);
        this.linesLabel = (TextView) findViewById(R.id.textView458);

        // Apply language-specific text based on user preference
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // An unset preference gives "". Like any value other than "2" or "3", it falls through to
        // the last branch.
        this.language = prefs.getString("lang", "");

        if (language.equals("2")) { // Arabic
            this.nameLabel.setText("\u0627\u0644\u0627\u0633\u0645 / \u0627\u0644\u0639\u0628\u0627\u0631\u0629 \u0628\u0631\u0627\u064a \u062a\u06a9\u0633\u06cc\u0631");
            this.actionLabel.setText("\u062a\u06a9\u0633\u06cc\u0631");
            this.abjadTypeLabel.setText("\u0646\u0648\u0639 \u0623\u0628\u062c\u062f:");
            this.chartLabel.setText("\u0627\u062e\u062a\u0631 \u0627\u0644\u0648\u0641\u0642:");
            this.numbersLabel.setText("\u0627\u0644\u0623\u0639\u062f\u0627\u062f \u0627\u0628\u062c\u062f\u064a\u0629:");
            this.linesLabel.setText("\u0639\u062f\u062f \u0627\u0644\u0623\u0633\u0637\u0631 \u0641\u064a \u0627\u0644\u0635\u0641\u062d\u0629");
            this.showLineNumbersBox.setText("\u0625\u0638\u0647\u0627\u0631 \u0623\u0631\u0642\u0627\u0645 \u0627\u0644\u0623\u0633\u0637\u0631");
            badOptionButton.setText("\u0639\u0645\u0644 \u0633\u064a\u0626");
            goodOptionButton.setText("\u0639\u0645\u0644 \u0633\u0639\u062f");

            this.runButton.setText("\u0627\u0641\u0639\u0644\u0647\u0627 \u062a\u06a9\u0633\u06cc\u0631 ");
            runAltButton.setText("\u0627\u0641\u0639\u0644\u0647\u0627 \u062a\u06a9\u0633\u06cc\u0631 ");
            this.wordsButton.setText("\u062a\u0634\u0643\u0644 \u0627\u0644\u0643\u0644\u0645\u0627\u062a");
            this.pdfButton.setText("\u0625\u0646\u0634\u0627\u0621 \u0645\u0644\u0641 \u067e\u06cc \u0688\u06cc \u0627\u06cc\u0641");
            this.copyButton.setText("\u0627\u0646\u0633\u062e \u062a\u06a9\u0633\u06cc\u0631");
            shapeButton.setText("\u0627\u0641\u0639\u0644\u0647\u0627 \u0627\u0644\u0648\u0641\u0642");
        } else if (language.equals("3")) { // Persian / Farsi
            this.nameLabel.setText("\u0646\u0627\u0645 / \u0639\u0628\u0627\u0631\u062a \u0628\u0631\u0627\u06cc \u062a\u06a9\u0633\u06cc\u0631");
            this.actionLabel.setText("\u062a\u06a9\u0633\u06cc\u0631");
            this.abjadTypeLabel.setText("\u0646\u0648\u0639 \u0627\u0628\u062c\u062f:");
            this.chartLabel.setText("\u0646\u0642\u0634 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f:");
            this.numbersLabel.setText("\u0627\u0639\u062f\u0627\u062f \u0627\u0628\u062c\u062f:");
            this.linesLabel.setText("\u062e\u0637\u0648\u0637 \u062f\u0631 \u0647\u0631 \u0635\u0641\u062d\u0647");
            this.showLineNumbersBox.setText("\u0646\u0645\u0627\u06cc\u0634 \u0634\u0645\u0627\u0631\u0647 \u062e\u0637\u0648\u0637");
            badOptionButton.setText("\u06a9\u0627\u0631 \u0628\u062f");
            goodOptionButton.setText("\u06a9\u0627\u0631 \u0633\u0639\u062f");

            this.runButton.setText("\u062a\u06a9\u0633\u06cc\u0631 \u06a9\u0646\u06cc\u062f");
            runAltButton.setText("\u062a\u06a9\u0633\u06cc\u0631 \u06a9\u0646\u06cc\u062f");
            this.wordsButton.setText("\u06a9\u0644\u0645\u0627\u062a \u0631\u0627 \u0628\u0633\u0627\u0632");
            this.pdfButton.setText("\u067e\u06cc \u062f\u06cc \u0627\u06cc\u0641 \u0628\u0633\u0627\u0632\u06cc\u062f");
            this.copyButton.setText("\u062a\u06a9\u0633\u06cc\u0631 \u0631\u0627 \u06a9\u067e\u06cc \u06a9\u0646\u06cc\u062f");
            shapeButton.setText("\u0646\u0642\u0634 \u06a9\u0646\u06cc\u062f");
        } else { // Urdu
            this.nameLabel.setText("\u0646\u0627\u0645/\u062c\u0645\u0644\u06c1 \u0628\u0631\u0627\u06d2 \u062a\u06a9\u0633\u06cc\u0631");
            this.actionLabel.setText("\u062a\u06a9\u0633\u06cc\u0631");
            this.abjadTypeLabel.setText("\u0642\u0633\u0645 \u0627\u0628\u062c\u062f:");
            this.chartLabel.setText("\u0646\u0642\u0634 \u0645\u0646\u062a\u062e\u0628 \u06a9\u0631\u06cc\u06ba:");
            this.numbersLabel.setText("\u0627\u0639\u062f\u0627\u062f \u0627\u0628\u062c\u062f:");
            this.linesLabel.setText("Lines per Page");
            this.showLineNumbersBox.setText("Show Line Numbers");
            badOptionButton.setText("\u0646\u062d\u0633 \u06a9\u0627\u0645");
            goodOptionButton.setText("\u0633\u0639\u062f \u06a9\u0627\u0645");

            this.runButton.setText("\u062a\u06a9\u0633\u06cc\u0631 \u06a9\u0631\u06cc\u06ba");
            runAltButton.setText("\u062a\u06a9\u0633\u06cc\u0631 \u06a9\u0631\u06cc\u06ba");
            this.wordsButton.setText("\u0627\u0644\u0641\u0627\u0638 \u0628\u0646\u0627\u0626\u06cc\u06ba");
            this.pdfButton.setText("\u067e\u06cc \u0688\u06cc \u0627\u06cc\u0641 \u0628\u0646\u0627\u0626\u06cc\u06ba");
            this.copyButton.setText("\u062a\u06a9\u0633\u06cc\u0631 \u06a9\u0627\u067e\u06cc \u06a9\u0631\u06cc\u06ba");
            shapeButton.setText("\u0646\u0642\u0634 \u0628\u06be\u0631\u06cc\u06ba");
        }

        // Read abjad data from text file
        ArrayList intList = new ArrayList();
        String s;
        ArrayList abjadDataList = new ArrayList();
        ArrayList condensedList = new ArrayList();
        BufferedReader reader = null;
        try {
            // The file is read from the app's private files directory. If it is missing,
            // FileNotFoundException, an IOException, is caught and the spinner stays empty.
            reader = new BufferedReader(new InputStreamReader(openFileInput("abjd.txt"), "UTF-8"));
            while ((s = reader.readLine()) != null) {
                // Each line of abjd.txt needs a ';'. A line without one throws
                // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
                String[] parts = s.split("\\;");

                // parts[1] is both the map key and the spinner label, and parts[0] is the mapped
                // value. For duplicate labels the map keeps the last value, but the spinner lists
                // every occurrence.
                this.abjadMap.put(parts[1], parts[0]);
                // Labels are kept in file order, so spinner positions follow the line order of
                // abjd.txt.
                intList.add(parts[1]);
            }
        } catch (IOException ignored) {
        } finally {
            // The finally block closes the reader even when a read fails partway through.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Setup abjad type spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, intList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner abjadSpinner = findViewById(R.id.spinner3);
        abjadSpinner.setAdapter(adapter);
        // The last argument tells the shared listener class which spinner it serves: 0 for the
        // abjad spinner, 1 for the shape spinner.
        abjadSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, abjadSpinner, 0));

        // Setup shape type spinner
        ArrayList arrayList = new ArrayList();
        // These ten entries are in a fixed order, so a selected position always maps to the same
        // entry.
        arrayList.add("\u0646\u0642\u0634 \u0645\u062b\u0644\u062b");
        arrayList.add("\u0646\u0642\u0634 \u0645\u0631\u0628\u0639");
        arrayList.add("\u0646\u0642\u0634 \u0645\u062e\u0645\u0633");
        arrayList.add("\u0646\u0642\u0634 \u0645\u0633\u062f\u0633");
        arrayList.add("\u0646\u0642\u0634 \u0645\u0633\u0628\u0639");
        arrayList.add("\u0646\u0642\u0634 \u0645\u062b\u0645\u0646");
        arrayList.add("\u0646\u0642\u0634 \u0645\u062a\u0639");
        arrayList.add("\u0646\u0642\u0634 \u0645\u0639\u0634\u0631");
        arrayList.add("\u0646\u0642\u0634 \u0627\u062d\u062f \u0639\u0634\u0631");
        arrayList.add("\u0646\u0642\u0634 \u0627\u062b\u0646\u0627\u0639\u0634\u0631");
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, arrayList);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner chartSpinner = findViewById(R.id.spinner4);
        chartSpinner.setAdapter(adapter2);
        chartSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, chartSpinner, 1));

        // Set button click listeners
        shapeButton.setOnClickListener(new ButtonClickListener(this, 0));
        runAltButton.setOnClickListener(new ButtonClickListener(this, 1));
        wordsButton.setOnClickListener(new ButtonClickListener(this, 2));
        pdfButton.setOnClickListener(new ButtonClickListener(this, 3));
        copyButton.setOnClickListener(new ButtonClickListener(this, 4));
    }

    /**
     * Generate PDF from abjad calculation results
     */
    public final void generatePdf() throws FileNotFoundException, h_2 {
        a0_2 pageSize = g_2.j;
        v2.g_2 document = new v2.g_2(30.0F, 30.0F, 60.0F, 0.0F);

        // Initialize PDF writer
        String absolutePath = getFilesDir() + File.separator;
        // This file name is built again further down for the FileProvider URI. Both must name the
        // same file, or the viewer opens something else or nothing.
        File pdfFile = new File(absolutePath, "tksrZOJI.pdf");
        y2_2 pdfWriter = y2_2.x(document, new FileOutputStream(pdfFile));
        document.e();

        // Load required fonts
        k_2 font = l_2.a();
        // wordsText must be set before this runs, or split throws NullPointerException. Each
        // comma-separated piece becomes one PDF line. String.split drops trailing empty pieces, so
        // a trailing comma adds no blank line.
        String[] lines = wordsText.split("\\,");
        int totalLines = lines.length;
        // 21 lines per page unless the count is taken from the input
        int linesPerPage = this.pageLayoutMode.intValue() > 0 ? c_2.e(this.linesPerPageInput) : 21;
        // Round the page count up so a partly filled last page still gets printed. With 50 lines
        // and 21 per page: 50 / 21 = 2, and 2 * 21 = 42 < 50, so there are 3 pages. With 42 lines
        // the count stays at 2. A lines-per-page value of 0 makes this division throw
        // ArithmeticException.
        int pageCount = totalLines / linesPerPage;
        if (totalLines > pageCount * linesPerPage) {
            pageCount++;
        }

        // 1. Intro text on the first page
        w0 introPage = pdfWriter.v();
        w_2 introCanvas = new w_2(introPage);
        introCanvas.l(3);
        z_2 introPageSize = new z_2(pageSize);
        float introX = introPageSize.k - introPageSize.i;
        float introY = introPageSize.l - introPageSize.j;
        introCanvas.m(introX - 500.0F, introY - 800.0F, introX - 200.0F, introY - 20.0F);
        introCanvas.l(3);
        introCanvas.g = 1;
        introCanvas.a(new x_2("\u062a\u06a9\u0633\u06cc\u0631 \u0632\u0648\u062c\u06cc - \u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 555-0100", font));
        introCanvas.g = 1;
        introCanvas.g();

        // 2. Main Calculation Sections
        for (int i = 0; i < pageCount; i++) {
            // startLine is always below totalLines, because pageCount was rounded up from
            // totalLines.
            int startLine = i * linesPerPage;
            w0 contentPage = pdfWriter.v();
            w_2 contentCanvas = new w_2(contentPage);
            contentCanvas.l(3);
            z_2 contentPageSize = new z_2(pageSize);
            float contentX = contentPageSize.k - contentPageSize.i;
            float contentY = contentPageSize.l - contentPageSize.j;
            contentCanvas.m(contentX - 550.0F, contentY - 800.0F, contentX - 50.0F, contentY - 50.0F);

            int endLine = startLine + linesPerPage;
            System.out.println(startLine);
            // Clamp the last page to the lines that remain, so lines[j] never reads past the
            // array. With 50 lines, page 3 starts at 42 and would end at 63; it ends at 50
            // instead, giving 8 lines.
            if (endLine > totalLines) {
                int remainingLines = totalLines - startLine;
                endLine = startLine + remainingLines;
            }
            System.out.println(endLine);
            for (int j = startLine; j < endLine; j++) {
                // The checkbox is read at generation time, for every line, so its state when the
                // button is pressed decides the numbering.
                if (showLineNumbersBox.isChecked()) {
                    // The number is j + 1, so numbering is 1-based and runs on across pages
                    // instead of restarting. The second page of 21-line pages starts at 22.
                    String formattedNumber = c_2.r(String.valueOf(j + 1)).append(lines[j]).toString();
                    contentCanvas.a(new y_2(formattedNumber, font));
                } else {
                    contentCanvas.a(new y_2(lines[j], font));
                }
            }
            contentCanvas.g();

            // Add description after the last portion
            if (i == pageCount - 1) {
                w0 lastPage = pdfWriter.v();
                w_2 lastCanvas = new w_2(lastPage);
                lastCanvas.l(3);
                // This reuses introPageSize instead of building a new one. That gives the same
                // values, because every size object here comes from the same pageSize.
                float lastX = introPageSize.k - introPageSize.i;
                float lastY = introPageSize.l - introPageSize.j;
                lastCanvas.m(lastX - 500.0F, lastY - 800.0F, lastX - 200.0F, lastY - 780.0F);
                lastCanvas.l(3);
                lastCanvas.g = 1;
                lastCanvas.a(new x_2("\u062a\u06a9\u0633\u06cc\u0631 \u0632\u0648\u062c\u06cc - \u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 555-0100", font));
                lastCanvas.g = 1;
                lastCanvas.g();
            }
            // next page
            document.a();
        }
        document.a();

        // 3. Content Page
        w0 content1Page = pdfWriter.v();
        w_2 content1Canvas = new w_2(content1Page);
        content1Canvas.l(3);
        z_2 content1Size = new z_2(pageSize);
        float content1X = content1Size.k - content1Size.i;
        float content1Y = content1Size.l - content1Size.j;
        content1Canvas.m(content1X - 550.0F, content1Y - 800.0F, content1X - 50.0F, content1Y - 50.0F);
        content1Canvas.l(3);
        content1Canvas.g = 1;
        content1Canvas.a(new x_2(contentText, font));
        content1Canvas.g = 1;
        content1Canvas.g();

        // 4. Footer text
        float finalX = introPageSize.k - introPageSize.i;
        float finalY = introPageSize.l - introPageSize.j;
        content1Canvas.m(finalX - 500.0F, finalY - 800.0F, finalX - 200.0F, finalY - 780.0F);
        content1Canvas.a(new x_2("\u062a\u06a9\u0633\u06cc\u0631 \u0632\u0648\u062c\u06cc - \u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 555-0100", font));
        content1Canvas.g = 1;
        content1Canvas.g();

        // 5. Reset the intro column and write the footer text once more
        introCanvas.m(introX - 500.0F, introY - 800.0F, introX - 200.0F, introY - 20.0F);
        content1Canvas.a(new x_2("\u062a\u06a9\u0633\u06cc\u0631 \u0632\u0648\u062c\u06cc - \u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 555-0100", font));
        content1Canvas.g = 1;
        content1Canvas.g();

        // Close document
        document.close();

        // Open PDF in viewer
        StringBuilder sb = new StringBuilder();
        sb.append(getFilesDir());
        String path = c_2.q(sb, File.separator, "tksrZOJI.pdf");
        Uri uri = Uri.fromFile(new File(path));
        Context applicationContext = getApplicationContext();
        Intent intent = new Intent("android.intent.action.VIEW");
        String str = applicationContext.getApplicationContext().getPackageName();
        // The authority has to equal the one declared for the FileProvider in the manifest.
        // getUriForFile throws IllegalArgumentException if the authority is unknown or the file is
        // outside the provider's configured paths.
        String stringBuilder = str + ".provider";
        String stringBuilder2 = getFilesDir() +
                File.separator +
                "tksrZOJI.pdf";
        Uri uriForFile = FileProvider.getUriForFile(applicationContext, stringBuilder, new File(stringBuilder2));
        intent.setDataAndType(uriForFile, "application/pdf");
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP. setFlags replaces all earlier flags, so it has to
        // come before the addFlags calls.
        intent.setFlags(67108864);
        // 1 is FLAG_GRANT_READ_URI_PERMISSION. Without it the viewer cannot read the content URI
        // of the private file.
        intent.addFlags(1);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(268435456);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }
}
