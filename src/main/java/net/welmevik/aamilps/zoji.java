/*
 * Builds a screen whose labels follow the "lang" preference, loads a list of abjad entries from a
 * semicolon-separated text file into a spinner and a lookup map, and wires its buttons and
 * spinners to shared listener classes by index. generatePdf then splits wordsText at commas into
 * lines and lays them out on A4 pages, a set number of lines per page. It adds fixed text on the
 * first and last line pages, and contentText on a page after them. The file is saved in the app's
 * files directory and opened in an external viewer through a FileProvider content URI. wordsText
 * and contentText must hold values before generatePdf runs.
 */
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

import androidx.core.content.FileProvider;

import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.BaseFont;

import androidx.appcompat.app.AppCompatActivity;

import com.itextpdf.text.PageSize;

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

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Document;

import util.Helpers;

/**
 * Screen for the zoji taksir of a phrase; the result can be written to a PDF file.
 */
public class zoji extends AppCompatActivity {

    /**
     * ButtonClickListener gets this activity and an index: 0 for shapeButton, 1 for both runButton
     * and runAltButton, 2 for wordsButton, 3 for pdfButton and 4 for copyButton. The two run
     * buttons therefore lead to the same action.
     */
    public Button runButton;
    public Button pdfButton;
    public Button wordsButton;
    public Button copyButton;
    public Button shapeButton;
    public Button runAltButton;

    public TextView headerView;
    public TextView footerView;

    /**
     * Only the text of the two radio buttons is set here, from the same language branch as the
     * other labels.
     */
    public RadioButton badOptionButton;
    public RadioButton goodOptionButton;

    /**
     * generatePdf reads this box once per written line, so its state when the PDF is built decides
     * whether each line gets its 1-based number in front.
     */
    public CheckBox showLineNumbersBox;
    public EditText phraseInput;
    public EditText extraInput;
    /**
     * generatePdf reads this through Helpers.intOf, and only a result above 0 replaces the default
     * of 21 lines per page.
     */
    public EditText linesPerPageInput;
    public EditText numberInput;

    public String defaultLanguage = "3";
    public String abjadType = "abjad";
    public int squareOrder = 3;
    public String language;
    /**
     * Comma-separated text; generatePdf makes one PDF line from each part, so it must be non-null
     * before that call or split throws a NullPointerException.
     */
    public String wordsText;
    /**
     * Written by generatePdf as one centered paragraph on the page that follows all the line
     * pages.
     */
    public String contentText;

    public TextView nameLabel;
    public TextView actionLabel;
    public TextView abjadTypeLabel;
    public TextView chartLabel;
    public TextView numbersLabel;
    public TextView linesLabel;

    /**
     * Because this is final and greater than 0, linesPerPage is read from linesPerPageInput, and
     * the 21 fallback serves only a count of 0 or less.
     */
    public final Integer pageLayoutMode = 2;
    /**
     * Raw map from the second semicolon field of each abjd.txt line (the spinner label) to the
     * first field. On a duplicate label, put keeps the last line's value while the spinner still
     * lists the label twice.
     */
    public final HashMap abjadMap = new HashMap();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, so this call has
        // to stay ahead of it.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Layout-fullscreen and layout-stable flags, together with the transparent status bar
        // below, let the layout draw behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The layout must be inflated before any findViewById call below, or those lookups return
        // null.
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
        // A missing "lang" preference gives "", which matches neither "2" nor "3" and so takes the
        // last branch.
        this.language = prefs.getString("lang", "");

        // The value chooses one of three label sets, and every branch sets the same views, so no
        // label keeps its layout text after this block.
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
            // In this branch the lines label and the line-number box get English text, unlike the
            // other labels set here.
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
        ArrayList abjadLabels = new ArrayList();
        String s;
        ArrayList abjadDataList = new ArrayList();
        ArrayList condensedList = new ArrayList();
        BufferedReader reader = null;
        try {
            // The file is read from the app's private files directory. If it is missing,
            // FileNotFoundException, an IOException, is caught and the spinner stays empty.
            // A missing abjd.txt is first copied there from the app's assets.
            if (!getFileStreamPath("abjd.txt").exists()) {
                java.io.InputStream in = getAssets().open("abjd.txt");
                FileOutputStream out = openFileOutput("abjd.txt", MODE_PRIVATE);
                // Copies one byte at a time until read returns -1 at the end of the asset stream.
                for (int b; (b = in.read()) != -1; ) out.write(b);
                out.close();
                in.close();
            }
            // The file is decoded as UTF-8, so the non-Latin labels in it must be stored in that
            // encoding.
            reader = new BufferedReader(new InputStreamReader(openFileInput("abjd.txt"), "UTF-8"));
            while ((s = reader.readLine()) != null) {
                // "\\;" is an escaped semicolon and splits the same as ";". Each line must contain
                // at least one semicolon, since parts[1] on a line without one throws
                // ArrayIndexOutOfBoundsException, which the IOException catch does not handle.
                String[] parts = s.split("\\;");

                this.abjadMap.put(parts[1], parts[0]);
                abjadLabels.add(parts[1]);
            }
        } catch (IOException ignored) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Setup abjad type spinner
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item, abjadLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner abjadSpinner = findViewById(R.id.spinner3);
        abjadSpinner.setAdapter(adapter);
        // The listener gets the spinner and index 0; the chart spinner below uses index 1 with the
        // same listener class.
        abjadSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, abjadSpinner, 0));

        // Setup shape type spinner
        ArrayList squareNames = new ArrayList();
        squareNames.add("\u0646\u0642\u0634 \u0645\u062b\u0644\u062b");
        squareNames.add("\u0646\u0642\u0634 \u0645\u0631\u0628\u0639");
        squareNames.add("\u0646\u0642\u0634 \u0645\u062e\u0645\u0633");
        squareNames.add("\u0646\u0642\u0634 \u0645\u0633\u062f\u0633");
        squareNames.add("\u0646\u0642\u0634 \u0645\u0633\u0628\u0639");
        squareNames.add("\u0646\u0642\u0634 \u0645\u062b\u0645\u0646");
        squareNames.add("\u0646\u0642\u0634 \u0645\u062a\u0639");
        squareNames.add("\u0646\u0642\u0634 \u0645\u0639\u0634\u0631");
        squareNames.add("\u0646\u0642\u0634 \u0627\u062d\u062f \u0639\u0634\u0631");
        squareNames.add("\u0646\u0642\u0634 \u0627\u062b\u0646\u0627\u0639\u0634\u0631");
        ArrayAdapter<String> squareAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, squareNames);
        squareAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner chartSpinner = findViewById(R.id.spinner4);
        chartSpinner.setAdapter(squareAdapter);
        chartSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this, chartSpinner, 1));

        // Set button click listeners
        shapeButton.setOnClickListener(new ButtonClickListener(this, 0));
        runButton.setOnClickListener(new ButtonClickListener(this, 1));
        runAltButton.setOnClickListener(new ButtonClickListener(this, 1));
        wordsButton.setOnClickListener(new ButtonClickListener(this, 2));
        pdfButton.setOnClickListener(new ButtonClickListener(this, 3));
        copyButton.setOnClickListener(new ButtonClickListener(this, 4));
    }

    /**
     * Generate PDF from abjad calculation results
     */
    public final void generatePdf() throws FileNotFoundException, DocumentException {
        // PageSize.A4 is 595 by 842 points, and the column positions below are computed from those
        // sizes.
        Rectangle pageSize = PageSize.A4;
        // Margins are left 30, right 30, top 60 and bottom 0 points. The ColumnText blocks below
        // are placed by absolute coordinates on the direct content, not by these margins.
        Document document = new Document(pageSize, 30.0F, 30.0F, 60.0F, 0.0F);

        // Initialize PDF writer
        String absolutePath = getFilesDir() + File.separator;
        // Uses the same fixed name every time, so each run overwrites the previous PDF in the
        // app's private files directory.
        File pdfFile = new File(absolutePath, "tksrZOJI.pdf");
        // iText needs the writer bound to the document before document.open, and getDirectContent
        // is only usable after open.
        PdfWriter pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfFile));
        document.open();

        // Load required fonts
        Font font = FontFactory.getFont("net/welmevik/aamilps/DejaVuSans.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        // String.split drops trailing empty parts, so "a,b," gives 2 lines. An empty wordsText
        // gives one empty line, which makes one page.
        String[] lines = wordsText.split("\\,");
        int totalLines = lines.length;
        // 21 lines per page unless a count above 0 is taken from the input
        int linesPerPage = this.pageLayoutMode.intValue() > 0 && Helpers.intOf(this.linesPerPageInput) > 0 ? Helpers.intOf(this.linesPerPageInput) : 21;
        // Round the page count up so a partly filled last page still gets printed. With 50 lines
        // and 21 per page: 50 / 21 = 2, and 2 * 21 = 42 < 50, so there are 3 pages. With 42 lines
        // the count stays at 2.
        int pageCount = totalLines / linesPerPage;
        if (totalLines > pageCount * linesPerPage) {
            pageCount++;
        }

        // 1. Intro text on the first page
        PdfContentByte introPage = pdfWriter.getDirectContent();
        // Nothing calls newPage before the loop, so this text is drawn on the same page as the
        // first block of lines.
        ColumnText introCanvas = new ColumnText(introPage);
        introCanvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        Rectangle introPageSize = new Rectangle(pageSize);
        float introX = introPageSize.getRight() - introPageSize.getLeft();
        float introY = introPageSize.getTop() - introPageSize.getBottom();
        // With A4, introX is 595 and introY is 842, so the column spans x 95 to 395 and y 42 to
        // 822. RTL run direction and center alignment lay out the right-to-left text inside it.
        introCanvas.setSimpleColumn(introX - 500.0F, introY - 800.0F, introX - 200.0F, introY - 20.0F);
        introCanvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        introCanvas.setAlignment(Element.ALIGN_CENTER);
        introCanvas.addElement(new Paragraph("\u062a\u06a9\u0633\u06cc\u0631 \u0632\u0648\u062c\u06cc - \u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 555-0100", font));
        introCanvas.setAlignment(Element.ALIGN_CENTER);
        introCanvas.go();

        // 2. Main Calculation Sections
        for (int i = 0; i < pageCount; i++) {
            // Page i starts at line i * linesPerPage: with 21 per page, page 0 starts at 0 and
            // page 2 at 42.
            int startLine = i * linesPerPage;
            PdfContentByte contentPage = pdfWriter.getDirectContent();
            ColumnText contentCanvas = new ColumnText(contentPage);
            contentCanvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
            Rectangle contentPageSize = new Rectangle(pageSize);
            float contentX = contentPageSize.getRight() - contentPageSize.getLeft();
            float contentY = contentPageSize.getTop() - contentPageSize.getBottom();
            // The line column spans x 45 to 545 and y 42 to 792 on A4, which is wider than the
            // intro column.
            contentCanvas.setSimpleColumn(contentX - 550.0F, contentY - 800.0F, contentX - 50.0F, contentY - 50.0F);

            int endLine = startLine + linesPerPage;
            System.out.println(startLine);
            // Clamps the last page to the real line count: with 50 lines and 21 per page, page 2
            // starts at 42 and would end at 63, so it is cut to 42 + 8 = 50, and lines[j] never
            // goes past the array.
            if (endLine > totalLines) {
                int remainingLines = totalLines - startLine;
                endLine = startLine + remainingLines;
            }
            System.out.println(endLine);
            for (int j = startLine; j < endLine; j++) {
                // The number comes from j + 1, so the numbers run on across pages: the first line
                // of page 1 at 21 per page is numbered 22.
                if (showLineNumbersBox.isChecked()) {
                    String formattedNumber = Helpers.builderOf(String.valueOf(j + 1)).append(lines[j]).toString();
                    contentCanvas.addElement(new Phrase(formattedNumber, font));
                } else {
                    contentCanvas.addElement(new Phrase(lines[j], font));
                }
            }
            // go lays out everything added to the column. Lines that do not fit the column height
            // are not carried to another page, so linesPerPage must stay small enough for the
            // font.
            contentCanvas.go();

            // Add description after the last portion
            if (i == pageCount - 1) {
                PdfContentByte lastPage = pdfWriter.getDirectContent();
                ColumnText lastCanvas = new ColumnText(lastPage);
                lastCanvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                float lastX = introPageSize.getRight() - introPageSize.getLeft();
                float lastY = introPageSize.getTop() - introPageSize.getBottom();
                lastCanvas.setSimpleColumn(lastX - 500.0F, lastY - 800.0F, lastX - 200.0F, lastY - 780.0F);
                lastCanvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
                lastCanvas.setAlignment(Element.ALIGN_CENTER);
                lastCanvas.addElement(new Paragraph("\u062a\u06a9\u0633\u06cc\u0631 \u0632\u0648\u062c\u06cc - \u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 555-0100", font));
                lastCanvas.setAlignment(Element.ALIGN_CENTER);
                lastCanvas.go();
            }
            // next page
            document.newPage();
        }
        document.newPage();

        // 3. Content Page
        PdfContentByte content1Page = pdfWriter.getDirectContent();
        ColumnText content1Canvas = new ColumnText(content1Page);
        content1Canvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        Rectangle content1Size = new Rectangle(pageSize);
        float content1X = content1Size.getRight() - content1Size.getLeft();
        float content1Y = content1Size.getTop() - content1Size.getBottom();
        // Uses the same 45 to 545 by 42 to 792 column as the line pages, now for the contentText
        // paragraph.
        content1Canvas.setSimpleColumn(content1X - 550.0F, content1Y - 800.0F, content1X - 50.0F, content1Y - 50.0F);
        content1Canvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        content1Canvas.setAlignment(Element.ALIGN_CENTER);
        // The whole contentText becomes one paragraph, so any line breaks inside it are what
        // separate its rows.
        content1Canvas.addElement(new Paragraph(contentText, font));
        content1Canvas.setAlignment(Element.ALIGN_CENTER);
        content1Canvas.go();

        // 4. Footer text
        float finalX = introPageSize.getRight() - introPageSize.getLeft();
        float finalY = introPageSize.getTop() - introPageSize.getBottom();
        // The same ColumnText is pointed at the 42 to 62 band at the bottom of this page before
        // the fixed text is added, so it lands under contentText.
        content1Canvas.setSimpleColumn(finalX - 500.0F, finalY - 800.0F, finalX - 200.0F, finalY - 780.0F);
        content1Canvas.addElement(new Paragraph("\u062a\u06a9\u0633\u06cc\u0631 \u0632\u0648\u062c\u06cc - \u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 555-0100", font));
        content1Canvas.setAlignment(Element.ALIGN_CENTER);
        content1Canvas.go();

        // 5. Reset the intro column and write the footer text once more
        introCanvas.setSimpleColumn(introX - 500.0F, introY - 800.0F, introX - 200.0F, introY - 20.0F);
        content1Canvas.addElement(new Paragraph("\u062a\u06a9\u0633\u06cc\u0631 \u0632\u0648\u062c\u06cc - \u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 555-0100", font));
        content1Canvas.setAlignment(Element.ALIGN_CENTER);
        content1Canvas.go();

        // Close document
        document.close();

        // Open PDF in viewer
        StringBuilder sb = new StringBuilder();
        sb.append(getFilesDir());
        String path = Helpers.appendAll(sb, File.separator, "tksrZOJI.pdf");
        Uri uri = Uri.fromFile(new File(path));
        Context applicationContext = getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String str = applicationContext.getApplicationContext().getPackageName();
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared in the manifest whose paths cover the files directory, or getUriForFile throws
        // IllegalArgumentException.
        String providerAuthority = str + ".provider";
        String pdfFilePath = getFilesDir() +
                File.separator +
                "tksrZOJI.pdf";
        // A content URI is used because another app cannot open a file in this app's private
        // directory by its plain path.
        Uri uriForFile = FileProvider.getUriForFile(applicationContext, providerAuthority, new File(pdfFilePath));
        // The "application/pdf" type lets the system offer only apps that declare they can show
        // PDFs.
        intent.setDataAndType(uriForFile, "application/pdf");
        // The start flags: setFlags replaces all earlier flags, so it has to
        // come before the addFlags calls.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The read grant: without it the viewer cannot read the content URI
        // of the private file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets the viewer run in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // startActivity throws ActivityNotFoundException when no installed app handles a PDF
            // view intent. The catch turns that into a short toast, and the PDF file stays on
            // disk.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }
    }
}
