/*
 * Android activity for numbered square definitions and letter spelling. onCreate reads a mode and
 * a starting value from the launching intent, lists the stored definitions whose sixth field
 * equals that mode in a spinner, sets every label from the "lang" preference, and hands clicks on
 * the header and two buttons to ClickListener. The spelling methods turn comma-separated integers,
 * or a single sum, into letters after shifting them by the numbers in the muwakkil or awan add and
 * subtract fields, so those fields are shared input for every spelling call. findNamesForNumber
 * decrypts names stored with AES in the isme table and leaves its outcome in resultText. Export is
 * two steps in a fixed order: layoutToImage writes the scroll view as image.jpg in the files
 * directory, then GenerarPDF reads that file into an A4 PDF with a title and the header text,
 * saves it as nqsh.pdf and asks another app to show it.
 */
package net.welmevik.aamilps;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.itextpdf.text.pdf.RandomAccessFileOrArray;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfWriter;

import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.codec.PngImage;
import com.itextpdf.text.pdf.codec.BmpImage;
import com.itextpdf.text.pdf.codec.GifImage;
import com.itextpdf.text.pdf.codec.JBIG2Image;
import com.itextpdf.text.pdf.codec.TiffImage;
import com.itextpdf.text.io.RandomAccessSourceFactory;

import androidx.appcompat.app.AppCompatActivity;

import com.itextpdf.text.PageSize;

import app.tables.AbjadConverter;
import app.tables.ClickListener;
import tables.DatabaseHelper;
import app.tables.SpinnerListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.ImgWMF;
import com.itextpdf.text.Jpeg2000;
import com.itextpdf.text.Jpeg;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.Utilities;

import com.itextpdf.text.error_messages.MessageLocalization;

import util.Helpers;

/**
 * Every field is public, and this instance is passed to ClickListener, SpinnerListener and
 * AbjadConverter.toLetters, so those classes get the views and state held here.
 */
public class naqshM extends AppCompatActivity {

    /**
     * onCreate sets this from the intent extra "key", and three things depend on it: only
     * definitions whose sixth field equals it are listed, the square block shows only when it is 3
     * or 4, and GenerarPDF uses a scale of 70 instead of 50 when it exceeds 4. If extras exist
     * without "key", Bundle.getInt yields 0, which matches none of the ten built-in definitions.
     */
    public int mode = 3;
    /**
     * Comes from the "value" extra and is shown in numberField. It stays 0 when there are no
     * extras, and Bundle.getInt also gives 0 when the extra is missing.
     */
    public int initialValue = 0;
    /**
     * Read from the default shared preferences under "lang". "2" and "3" pick two of the label
     * sets; any other value, including the empty default, picks the third.
     */
    public String language;
    public TextView headerText, muwakkilAddLabel, muwakkilSubtractLabel, awanAddLabel, awanSubtractLabel,
            awanSuffixLabel, muwakkilSuffixLabel, wafqNumbersLabel;
    /**
     * onCreate creates this. findNamesForNumber opens a writable database from it for each group
     * of queries and closes it again, so it must exist before that method runs.
     */
    public DatabaseHelper dbHelper;
    /**
     * findNamesForNumber replaces this list on every call and fills it only when no row matches
     * the number directly. It then holds each stored aadad value once, sorted ascending.
     */
    public ArrayList<Integer> matchingValues;
    public EditText muwakkilSuffixField;
    public EditText awanSuffixField;
    /**
     * The awan add and subtract fields shift every value that spellNumbersAlt,
     * spellNumbersAltWithThousands and mapSumToLettersAlt spell. Helpers.longOf reads them again
     * for each item.
     */
    public EditText awanAddField;
    public EditText awanSubtractField;
    /**
     * The muwakkil add and subtract fields play the same part for spellNumbers,
     * spellNumbersWithThousands and mapSumToLetters.
     */
    public EditText muwakkilAddField;
    public EditText muwakkilSubtractField;
    public EditText subjectField;
    public EditText numberField;
    public Button createPdfButton, exportButton;
    /**
     * styleRadio sets the subject colour in GenerarPDF: dark gray when checked, plain gray
     * otherwise.
     */
    public RadioButton arabicRadio,optionRadio1,optionRadio2,optionRadio3,optionRadio4, englishRadio, methodOneRadio, methodTwoRadio, methodThreeRadio, styleRadio,modeRadioD,modeRadioE, attributedRadio, reversedRadio;
    public TextView chalLabel;
    public CheckBox includeCheckBox;
    public String muwakkilWords = "";
    public String awanWords = "";
    /**
     * Each definition is one line of semicolon-separated fields. onCreate shows the first field in
     * the spinner and compares the sixth with mode. In all ten, the fifth field is the order
     * squared, the seventh is 1, the eighth is the ninth minus the order, and the last holds
     * order-minus-one colon-separated triples "i,1,v", where v is the order squared minus i times
     * the order plus one.
     */
    public final String magicSquare3;
    public final String magicSquare4;
    public final String magicSquare5;
    public final String magicSquare6;
    public final String magicSquare7;
    public final String magicSquare8;
    public final String magicSquare9;
    public final String magicSquare10;
    public final String magicSquare11;
    public final String magicSquare12;

    // Square definitions: title;type;cell order;key;cells;order;start;...;sum;steps
    public naqshM() {
        // Worked check on the order-3 entry. Its cells, read in rows of three (6,7,2 / 1,5,9 /
        // 8,3,4), each sum to 15, the ninth field, and so do the columns and both diagonals. The
        // eighth field is 15 − 3 = 12. The steps give v = 9 − 1·3 + 1 = 7 and 9 − 2·3 + 1 = 4, and
        // the cell count of nine matches the fifth field.
        magicSquare3 = "\u0645\u062b\u0644\u062b \u0622\u0628\u06cc - \u06a9\u0627\u0634 \u0627\u0644\u0628\u0631\u0646\u06cc;ab;6,7,2,1,5,9,8,3,4;mab1;9;3;1;12;15;1,1,7:2,1,4";
        // Edits to these strings reach only devices where filename.txt does not exist yet.
        // onCreate writes them only when that file is missing and otherwise reads the copy already
        // stored.
        magicSquare4 = "\u0645\u0631\u0628\u0639 \u062e\u0627\u06a9\u06cc - \u06a9\u0627\u0634 \u0627\u0644\u0628\u0631\u0646\u06cc;kh;1,14,11,8,12,7,2,13,6,9,16,3,15,4,5,10;mukh1;16;4;1;30;34;1,1,13:2,1,9:3,1,5";
        magicSquare5 = "\u0645\u062e\u0645\u0633 \u062e\u0627\u06a9\u06cc - \u0639\u0644\u06cc \u0633\u0645\u0648\u06ba;kh;11,10,4,23,17,18,12,6,5,24,25,19,13,7,1,2,21,20,14,8,9,3,22,16,15;mukhkh;25;5;1;60;65;1,1,21:2,1,16:3,1,11:4,1,6";
        magicSquare6 = "\u0645\u0633\u062f\u0633 - \u06a9\u0627\u0634 \u0627\u0644\u0628\u0631\u0646\u06cc;at;12,19,30,31,18,1,13,33,11,2,28,24,29,3,14,23,10,32,4,27,15,22,34,9,17,8,35,26,5,20,36,21,6,7,16,25;musds;36;6;1;105;111;1,1,31:2,1,25:3,1,19:4,1,13:5,1,7";
        magicSquare7 = "\u0645\u0633\u0628\u0639 \u0628\u0627\u062f\u06cc - \u0639\u0644\u06cc \u0633\u0645\u0648\u06ba;bd;24,30,36,49,6,12,18,16,22,35,41,47,4,10,8,21,27,33,39,45,2,7,13,19,25,31,37,43,48,5,11,17,23,29,42,40,46,3,9,15,28,34,32,38,44,1,14,20,26;msbbd;49;7;1;168;175;1,1,43:2,1,36:3,1,29:4,1,22:5,1,15:6,1,8";
        magicSquare8 = "\u0645\u062b\u0645\u0646 - \u06a9\u0627\u0634 \u0627\u0644\u0628\u0631\u0646\u06cc;at;16,62,38,24,25,43,51,1,61,23,15,37,44,2,26,52,27,41,49,3,14,64,40,22,50,28,4,42,39,13,21,63,47,5,29,55,58,20,12,34,6,56,48,30,19,33,57,11,36,10,18,60,53,31,7,45,17,35,59,9,8,54,46,32;msmn;64;8;1;252;260;1,1,57:2,1,49:3,1,41:4,1,33:5,1,25:6,1,17:7,1,9";
        magicSquare9 = "\u0645\u062a\u0639 \u0628\u0627\u062f\u06cc - \u0639\u0644\u06cc \u0633\u0645\u0648\u06ba;bd;40,48,56,64,81,8,16,24,32,30,38,46,63,71,79,6,14,22,20,28,45,53,61,69,77,4,12,10,27,35,43,51,59,67,75,2,9,17,25,33,41,49,57,65,73,80,7,15,23,31,39,47,55,72,70,78,5,13,21,29,37,54,62,60,68,76,3,11,19,36,44,52,50,58,66,74,1,18,26,34,42;mathbd;81;9;1;360;369;1,1,73:2,1,64:3,1,55:4,1,46:5,1,37:6,1,28:7,1,19:8,1,10";
        magicSquare10 = "\u0645\u0639\u0634\u0631 - \u06a9\u0627\u0634 \u0627\u0644\u0628\u0631\u0646\u06cc;at;10,99,8,94,95,6,97,3,92,1,81,19,88,17,85,86,14,83,12,20,71,72,28,77,26,25,74,23,29,80,40,62,63,34,66,65,37,38,69,31,60,49,53,54,46,45,47,58,42,51,41,59,43,44,56,55,57,48,52,50,70,32,33,67,35,36,64,68,39,61,21,22,78,27,76,75,24,73,79,30,11,89,13,87,15,16,84,18,82,90,100,2,98,4,5,96,7,93,9,91;mshr;100;10;1;495;505;1,1,91:2,1,81:3,1,71:4,1,61:5,1,51:6,1,41:7,1,31:8,1,21:9,1,11";
        magicSquare11 = "\u0627\u062d\u062f \u0639\u0634\u0631 \u062e\u0627\u06a9\u06cc - \u0639\u0644\u06cc \u0633\u0645\u0648\u06ba;kh;56,55,43,31,19,7,116,104,92,80,68,69,57,45,44,32,20,8,117,105,93,81,82,70,58,46,34,33,21,9,118,106,94,95,83,71,59,47,35,23,22,10,119,107,108,96,84,72,60,48,36,24,12,11,120,121,109,97,85,73,61,49,37,25,13,1,2,111,110,98,86,74,62,50,38,26,14,15,3,112,100,99,87,75,63,51,39,27,28,16,4,113,101,89,88,76,64,52,40,41,29,17,5,114,102,90,78,77,65,53,54,42,30,18,6,115,103,91,79,67,66;ahadkh;121;11;1;660;671;1,1,111:2,1,100:3,1,89:4,1,78:5,1,67:6,1,56:7,1,45:8,1,34:9,1,23:10,1,12";
        magicSquare12 = "\u062f\u0648\u0627\u0632\u062f\u06be \u0641\u0631\u062f \u062c\u0644\u0627\u0644\u06cc - \u06a9\u0627\u0634 \u0627\u0644\u0628\u0631\u0646\u06cc;at;71,64,69,98,91,96,125,118,123,8,1,6,66,68,70,93,95,97,120,122,124,3,5,7,67,72,65,94,99,92,121,126,119,4,9,2,116,109,114,17,10,15,62,55,60,107,100,105,111,113,115,12,14,16,57,59,61,102,104,106,112,117,110,13,18,11,58,63,56,103,108,101,26,19,24,143,136,141,80,73,78,53,46,51,21,23,25,138,140,142,75,77,79,48,50,52,22,27,20,139,144,137,76,81,74,49,54,47,89,82,87,44,37,42,35,28,33,134,127,132,84,86,88,39,41,43,30,32,34,129,131,133,85,90,83,40,45,38,31,36,29,130,135,128;dahadat;144;12;1;858;870;1,1,133:2,1,121:3,1,109:4,1,97:5,1,85:6,1,73:7,1,61:8,1,49:9,1,37:10,1,25:11,1,13";
    }

    /**
     * The context is cast to Activity to reach the window manager, so callers must pass an
     * Activity. The scroll view's layout params are replaced with WRAP_CONTENT in both directions
     * and stay that way after the call.
     */
    public static Bitmap captureViewBitmap(Context context, HorizontalScrollView scrollView) {

        DisplayMetrics metrics= new DisplayMetrics();
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // The raw screen pixel counts go in as measure specs. They carry no mode bits, so
        // MeasureSpec reads them as UNSPECIFIED and the view may measure larger than the screen.
        // For that reason the bitmap takes its size from getMeasuredWidth and getMeasuredHeight,
        // not from the display.
        scrollView.measure(metrics.widthPixels, metrics.heightPixels);
        scrollView.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        scrollView.buildDrawingCache();
        // ARGB_8888 uses four bytes per pixel, so a 1080 by 2400 capture holds about 10.4 MB in
        // memory.
        Bitmap bitmap = Bitmap.createBitmap(scrollView.getMeasuredWidth(),
                scrollView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // Drawing through a Canvas over the new bitmap renders the view's current content into it,
        // and the caller receives that bitmap.
        scrollView.draw(canvas);

        return bitmap;

    }
    /**
     * Decrypts Base64 text with AES in CBC mode with PKCS5 padding. The key string's bytes go
     * straight into SecretKeySpec, so AES needs them to be 16, 24 or 32 bytes long. Any failure,
     * from Base64 decoding to a padding error, is printed and the method returns "".
     */
    public static String decryptAes(String encryptedData) {
        try {
            String key = "YOUR_AES_KEY_16B";
            String iv = "YOUR_AES_IV_16BY";
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes(), "AES");
            byte[] byteIV = new byte[16];
            // len is the smaller of the IV byte count and 16, so System.arraycopy never writes
            // past byteIV. An IV string of 20 bytes keeps only its first 16.
            int len = iv.getBytes().length <= byteIV.length ? iv.getBytes().length : byteIV.length;
            System.arraycopy(iv.getBytes(), 0, byteIV, 0, len);
            IvParameterSpec ivParams = new IvParameterSpec(byteIV);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParams);
            // Base64 flag 0 is DEFAULT. The decrypted bytes become a String in the platform
            // default charset, as the key and IV strings became bytes above.
            return new String(cipher.doFinal(Base64.decode(encryptedData,0)));
        } catch(Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds an A4 PDF at files/nqsh.pdf, replacing any earlier one, then offers it to a viewer.
     * It needs image.jpg from layoutToImage already in the files directory; otherwise opening that
     * file throws an IOException out of this method after the document has been opened. iText
     * layout errors come out as DocumentException.
     */
    public void GenerarPDF(View view)
            throws IOException, DocumentException
    {
        Rectangle page = PageSize.A4;
        // Margins are left 30, right 30, top 100 and bottom 0 points. The two 30s set the width
        // the image is scaled against below.
        Document document = new Document(page, 30.0F, 30.0F, 100.0F, 0.0F);
        // Joining the files directory with "/nqsh.pdf" gives the same path as ePath further down.
        // FileOutputStream truncates any existing file there.
        File file = new File(String.valueOf(getFilesDir()) + File.separator , "/nqsh.pdf"); // the File to save to
        OutputStream outputStream = new FileOutputStream(file);
        PdfWriter writer = PdfWriter.getInstance(document, outputStream);
        document.open();

        // Identity-H encoding with the font embedded stores the glyphs that the title and subject
        // use inside the PDF.
        Font font = FontFactory.getFont("net/welmevik/aamilps/DejaVuSans.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
        PdfContentByte pdfContentByte = writer.getDirectContent();
        ColumnText canvas = new ColumnText(pdfContentByte);
        canvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        Rectangle rect = new Rectangle(page);
        float pageWidth = rect.getRight() - rect.getLeft();
        float pageHeight = rect.getTop() - rect.getBottom();
        // A4 is 595 by 842 points, so this column spans x from 95 to 345 and y from 42 to 827. The
        // title starts 15 points below the top edge.
        canvas.setSimpleColumn(pageWidth - 500f, pageHeight - 800f, pageWidth - 250f, pageHeight - 15f);
        String title = "\u0639\u0627\u0645\u0644 \u06a9\u0627\u0645\u0644 \u0627\u06cc\u067e. \u0631\u0627\u0628\u0637\u06c1: 920000000000";
        canvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        canvas.setAlignment(Element.ALIGN_CENTER);
        canvas.addText(new Paragraph(title, font));
        canvas.setAlignment(Element.ALIGN_CENTER);
        // go() writes the column straight onto the page's direct content, outside the document
        // flow and its margins. Text that does not fit the column is not drawn by this call.
        canvas.go();

        // The path has no scheme, so new URL throws MalformedURLException and the catch turns the
        // path into a file: URL. That is why the TIFF and JBIG2 branches below take their "file"
        // path.
        String imageUrl = getFilesDir() + File.separator + "image.jpg";
        URL url;
        try {
            url = new URL(imageUrl);
        } catch (Exception ex) {
            url = new File(imageUrl).toURI().toURL();
        }
        // Only the TIFF and JBIG2 branches use sourceFactory.
        RandomAccessSourceFactory sourceFactory = new RandomAccessSourceFactory();
        Image image;
        InputStream is =null;
        // detect the image format from its first bytes and load it
        try {
            is = url.openStream();
            // read() returns -1 once the stream ends. A file shorter than eight bytes leaves the
            // later bytes at -1, which equals none of the values tested.
            int byte1 = is.read();
            int byte2 = is.read();
            int byte3 = is.read();
            int byte4 = is.read();
            int byte5 = is.read();
            int byte6 = is.read();
            int byte7 = is.read();
            int byte8 = is.read();

            // The probe stream is closed here and set to null so the finally block does not close
            // it again. Each decoder reopens the URL itself.
            is.close();
            is = null;

            // These are the standard leading bytes of each format. They are "GIF"; FF D8 for the
            // JPEG start of image; 00 00 00 0c and FF 4F FF 51 for a JPEG 2000 file and
            // codestream; D7 CD for the start of the WMF placeable key; "BM"; the two TIFF orders;
            // and the eight-byte JBIG2 file header.
            if (byte1 == 'G' && byte2 == 'I' && byte3 == 'F') {
                // GifImage counts frames from 1, so this takes the first frame of an animated GIF.
                image = new GifImage(url).getImage(1);
            }
            else if (byte1 == 0xFF && byte2 == 0xD8) {
                // layoutToImage writes JPEG data, whose file starts FF D8, so its output is
                // decoded here. The other branches handle images of other formats placed at the
                // same path.
                image = new Jpeg(url);
            }
            else if (byte1 == 0x00 && byte2 == 0x00 && byte3 == 0x00 && byte4 == 0x0c) {
                image = new Jpeg2000(url);
            }else if (byte1 == 0xFF && byte2 == 0x4F && byte3 == 0xFF && byte4 == 0x51) {
                image = new Jpeg2000(url);
            }

            else if (byte1 == PngImage.PNGID[0] && byte2 == PngImage.PNGID[1] && byte3 == PngImage.PNGID[2] && byte4 == PngImage.PNGID[3]) {
                // Only the first four bytes of PngImage.PNGID are compared above. The image is
                // decoded from a second stream that the finally block closes whether decoding
                // succeeds or throws, and setUrl records the source.
                InputStream    pngIs = null;
                try {
                    pngIs = url.openStream();
                    image = PngImage.getImage(pngIs);
                    image.setUrl(url);
                }
                finally {
                    if (pngIs != null) {
                        pngIs.close();
                    }
                }
            }
            else if (byte1 == 0xd7 && byte2 == 0xcd) {
                image = new ImgWMF(url);
            }
            else if (byte1 == 'B' && byte2 == 'M') {
                InputStream isBmp = null;
                try{
                    isBmp = url.openStream();
                    image = BmpImage.getImage(isBmp, false, 0);
                    image.setUrl(url);
                }finally{
                    if (isBmp != null)
                        isBmp.close();
                }
            }
            else if ((byte1 == 'M' && byte2 == 'M' && byte3 == 0 && byte4 == 42)
                    || (byte1 == 'I' && byte2 == 'I' && byte3 == 42 && byte4 == 0)) {

                RandomAccessFileOrArray ra = null;
                try{
                    if (url.getProtocol().equals("file")){
                        // For file: URLs the escaped path is unescaped first, so a path containing
                        // %20 opens the file whose name has a space. createBestSource then reads
                        // from disk directly instead of through the URL.
                        ra = new RandomAccessFileOrArray(sourceFactory.createBestSource(Utilities.unEscapeURL(url.getFile())));
                    }
                    else {
                        ra = new RandomAccessFileOrArray(sourceFactory.createSource(url));
                    }

                    // Page 1 is the first page, so only that page of a multi-page TIFF is used.
                    // The JBIG2 branch below does the same.
                    image = TiffImage.getTiffImage(ra, 1);
                    image.setUrl(url);

                }finally{
                    if (ra != null)
                        ra.close();
                }
            }

            else if (byte1 == 0x97 && byte2 == 'J' && byte3 == 'B' && byte4 == '2' && byte5 == 0x0D && byte6 == 0x0A && byte7 == 0x1A && byte8 == 0x0A) {

                RandomAccessFileOrArray ra = null;
                try{
                    if (url.getProtocol().equals("file")){
                        ra = new RandomAccessFileOrArray(sourceFactory.createBestSource(Utilities.unEscapeURL(url.getFile())));
                    }
                    else {
                        ra = new RandomAccessFileOrArray(sourceFactory.createSource(url));
                    }
                    image = JBIG2Image.getJbig2Image(ra, 1);
                    image.setUrl(url);
                }finally{
                    if (ra != null)
                        ra.close();
                }

            }

            else {
                // Data matching none of the signatures ends here with an IOException, after the
                // document was opened.
                throw new IOException(MessageLocalization.getComposedMessage("unknown.image.format", url.toString()));
            }
        }

        finally{
            if (is != null)
                is.close();
        }

        int k = mode;
        Rectangle pageSize = document.getPageSize();
        // The drawn width works out to width × mc / 100 whatever the image's own width, because
        // scalePercent multiplies the image's width by the factor over 100. With width 535, a mode
        // of 3 gives 267.5 points and a mode of 5 gives 374.5.
        int mc = 50;
        if (k>4){
            mc=70;
        }

        // On A4 this is 595 − 30 − 30 = 535 points.
        float width = pageSize.getRight() - pageSize.getLeft()
                - document.leftMargin() - document.rightMargin() - 0;
        // The factor passed is the available width divided by the image's own width (image.getRight() −
        // image.getLeft()), times mc, so it shrinks as the image gets wider.
        image.scalePercent((width / (image.getRight() - image.getLeft())) * mc );
        // MIDDLE centres the image across the page and TEXTWRAP lets flowing text wrap beside it.
        // document.add places the image in the flow, below the 100-point top margin.
        image.setAlignment(Image.MIDDLE | Image.TEXTWRAP);
        document.add(image);

        // The text drawn under the image comes from headerText, not subjectField.
        String subject = headerText.getText().toString();
        // The same Font object drew the title, which go() has already written, so the colour
        // change affects only the subject.
        font.setColor((styleRadio.isChecked()) ? BaseColor.DARK_GRAY : BaseColor.GRAY);

        pdfContentByte = writer.getDirectContent();
        canvas = new ColumnText(pdfContentByte);
        canvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        rect = new Rectangle(page);
        pageWidth = rect.getRight() - rect.getLeft();
        pageHeight = rect.getTop() - rect.getBottom();
        // The second column spans x from 95 to 495 and y from 42 to 552, so it starts 290 points
        // below the top edge.
        canvas.setSimpleColumn(pageWidth - 500f, pageHeight - 800f, pageWidth - 100f,pageHeight - 290f);
        canvas.setRunDirection(PdfWriter.RUN_DIRECTION_RTL);
        canvas.addText(new Paragraph(subject, font));
        canvas.go();
        // close writes out the rest of the PDF, and iText's PdfWriter closes outputStream along
        // with it by default.
        document.close();

        String ePath = String.valueOf(getFilesDir()) + File.separator + "nqsh.pdf";
        Uri uri = Uri.fromFile(new File(ePath));
        Context context = getApplicationContext();
        Intent pdfOpenIntent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for this package whose paths cover the
        // files directory. Otherwise getUriForFile throws IllegalArgumentException.
        String authority = context.getApplicationContext().getPackageName() + ".provider";
        String pdfFilePath= String.valueOf(getFilesDir()) + File.separator + "nqsh.pdf";
        File path = new File(pdfFilePath);
        Uri pdfUri = FileProvider.getUriForFile(context, authority, path);

        // A content URI with the application/pdf type lets any installed PDF viewer answer the
        // intent.
        pdfOpenIntent.setDataAndType(pdfUri, "application/pdf");
        pdfOpenIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The read grant lets the receiving app open the content URI even though the file sits in
        // this app's private directory.
        pdfOpenIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        pdfOpenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(pdfOpenIntent);
        }
        catch (ActivityNotFoundException e) {
            // If no app handles application/pdf, ActivityNotFoundException is caught and a short
            // toast is shown. The PDF stays saved.
            Toast.makeText(this, "Can't read pdf file", Toast.LENGTH_SHORT).show();
        }

    }

    public void layoutToImage(View v) { // saves the scroll view as image.jpg in the files directory, where GenerarPDF reads it
        // findViewById searches only v and its descendants, so v must contain the R.id.hivew view.
        // Otherwise the lookup gives null and the next line throws NullPointerException.
        HorizontalScrollView scrollView = (HorizontalScrollView) v.findViewById(R.id.hivew);
        scrollView.setDrawingCacheEnabled(true);
        scrollView.buildDrawingCache();
        Bitmap bitmap = captureViewBitmap(this, scrollView);
        Intent share = new Intent(android.content.Intent.ACTION_SEND);
        share.setType("image/jpeg");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail, and the whole encoded image is held in memory before
        // it is written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes); // encode the bitmap as JPEG

        File imageFile = new File(
                getFilesDir() + "/image.jpg");

        try {
            // createNewFile returns false when the file already exists, and that result is
            // ignored. The FileOutputStream then overwrites the file.
            imageFile.createNewFile();
            FileOutputStream fo = new FileOutputStream(imageFile);
            fo.write(bytes.toByteArray());
            fo.close();

        } catch (IOException e) {
            // An IOException is only printed. A later GenerarPDF then reads whatever image.jpg was
            // left before, or fails when none exists.
            e.printStackTrace();
        }

    }
    public String numberText;
    /**
     * Maps a one-character string from "0" to "9" onto the replacement digit in its branch and
     * returns any other string unchanged, so "12" or " 1" come back as given. Each later check
     * compares with an ASCII digit, which a replacement never equals, so at most one replacement
     * happens. A null argument throws at the first equals.
     */
    public final String toUrduDigits(String urduDigits) {
        if (urduDigits.equals("1")) {
            urduDigits = "\u06f1";
        }

        if (urduDigits.equals("2")) {
            urduDigits = "\u06f2";
        }
        if (urduDigits.equals("3")) {
            urduDigits = "\u06f3";
        }
        if (urduDigits.equals("4")) {
            urduDigits = "\u0664";
        }
        if (urduDigits.equals("5")) {
            urduDigits = "\u06f5";
        }
        if (urduDigits.equals("6")) {
            urduDigits = "\u0666";
        }
        if (urduDigits.equals("7")) {
            urduDigits = "\u06f7";
        }
        if (urduDigits.equals("8")) {
            urduDigits = "\u06f8";
        }
        if (urduDigits.equals("9")) {
            urduDigits = "\u06f9";
        }
        if (urduDigits.equals("0")) {
            urduDigits = "\u06f0";
        }
        return urduDigits;
    }

    /**
     * Turns a comma-separated list of integers into letters. Each item is first shifted by
     * Helpers.longOf(muwakkilAddField) minus Helpers.longOf(muwakkilSubtractField). Thousands are handled first, then
     * hundreds, tens and ones, and items are appended in list order.
     */
    public final String spellNumbers(String number){

        // Items are split on commas with any spaces around them, so "12, 7" gives "12" and "7".
        // Spaces at the very start or end of the whole string stay attached and make parseLong
        // throw NumberFormatException, as does an empty item such as the middle of "12,,7".
        String numbers[] = number.split("\\s*,\\s*");
        AbjadConverter abjadConverter = new AbjadConverter();
        Long t = 0L;
        String spelledNumber = "";
        Long ones = t;

        for (int i = 0; i < numbers.length; i++) {
            // A negative result, when the subtract field outweighs the item and the add field,
            // fails every >= check below and adds no letters. An adjusted 0 adds nothing either.
            Long noth = Long.valueOf(Long.parseLong(numbers[i])) + Helpers.longOf(muwakkilAddField) - Helpers.longOf(muwakkilSubtractField);
            System.out.println("number given:  " + noth);
            // th is only printed; the thousands count used below is li.
            Long th = noth / 1000L;
            System.out.println(" 1000:  " + th);
            if (noth >= 1000L){

                Long li = Helpers.dividedBy(noth, 1000L);
                System.out.println("2nd  1000:  " +  li);
                // One thousand letter is appended per unit of li, the same letter mapSumToLetters
                // maps from key 1000. An li of 3 appends it three times, so large values give long
                // strings.
                for (int j = 0; j<li; j++){
                    spelledNumber = Helpers.joined(spelledNumber,"\u063a");
                }

                noth = Helpers.subtractFrom(Helpers.times(li, 1000L), noth);
            }
            // Below 100, t takes the whole value. From 100 up, the hundreds go to toLetters as w ×
            // 100, so a w of 3 passes "300".
            if (noth >= 100L){
                Long w = Helpers.dividedBy(noth, 100L);
                if(w>=1L){
                    spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(w.longValue()*100L)));
                    t = Helpers.subtractFrom(Helpers.times(w, 100L), noth);
                }
            }
            else {t=noth;}

            // Tens follow the same pattern: a d of 4 passes "40" to toLetters. Below 10 the value
            // goes straight to ones.
            if (t>=10L){
                Long d = Helpers.dividedBy(t, 10L);
                if (d>=1L){
                    spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(d.longValue()*10L)));
                    ones = Helpers.subtractFrom(Helpers.times(d, 10L), t);
                }
            }
            else {ones=t;}

            // A ones value of 0 adds no letter.
            if(ones>=1L) {
                spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(ones)));
            }
        }
        return spelledNumber;}


    /**
     * Works like spellNumbers, except that the thousands count li is itself spelled instead of
     * repeated. A count up to 9 goes through toLetters once, a larger one is split into parts
     * spelled in turn, and either way the result is passed with the thousand letter to
     * Helpers.appendAll.
     */
    public final String spellNumbersWithThousands(String number){
        String numbers[] = number.split("\\s*,\\s*");
        AbjadConverter abjadConverter = new AbjadConverter();
        Long t = 0L;
        String spelledNumber = "";
        Long ones = t;
        for (int i = 0; i < numbers.length; i++){
            Long noth = Long.valueOf(Long.parseLong(numbers[i])) + Helpers.longOf(muwakkilAddField) - Helpers.longOf(muwakkilSubtractField);
            System.out.println("number given:  " + noth);
            Long th = noth / 1000L;
            System.out.println(" 1000:  " + th);

            if (noth >= 1000L){

                Long li = Helpers.dividedBy(noth, 1000L);
                String fif;
                StringBuilder builder;
                // For li above 9, tou is li / 1000 by Java integer division, so it is 0 until li
                // reaches 1000; only then do the tou letters and a thousand letter lead the part.
                // unitDigit is li minus tens × 10, so an li of 25 with tens 2 gives 5. d and fo
                // come from Helpers.subtractFrom on those remainders, and the letters for tou, fo,
                // d and unitDigit are joined in that order.
                if (li > 9L) {
                    Long tou = Long.parseLong("0");
                    Long hun = Long.parseLong("0");
                    Long d = Long.parseLong("0");
                    Long unitDigit = Long.parseLong("0");
                    Long fou = Long.parseLong("0");
                    Long fo = Long.parseLong("0");
                    Long th1 = Long.parseLong("0");

                    tou = li / 1000L;
                    hun = Helpers.dividedBy(li, 100L);
                    Long tens = Helpers.dividedBy(li, 10L);
                    unitDigit = li - tens * 10L;
                    d = Helpers.subtractFrom(unitDigit, li - hun * 100L);
                    fo = Helpers.subtractFrom(unitDigit, li - tou * 1000L - d);
                    System.out.println(" thuhun:  " +  tou);

                    // fif starts from spelledNumber, so the letters of earlier items carry into
                    // the new value.
                    fif = Helpers.joined(spelledNumber,
                            Helpers.builderOf(Helpers.builderOf(Helpers.builderOf(tou.longValue() > 0L ? Helpers.joined(abjadConverter.toLetters(this, String.valueOf(tou)), "\u063a") : "")
                            .append(abjadConverter.toLetters(this, String.valueOf(fo))).toString())
                            .append(abjadConverter.toLetters(this, String.valueOf(d))).toString())
                            .append(abjadConverter.toLetters(this, String.valueOf(unitDigit))).toString());
                    builder = new StringBuilder();

                } else {
                    fif = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(li)));
                    builder = new StringBuilder();
                }
                // The StringBuilder is new and empty each time, so spelledNumber is rebuilt from
                // fif and the thousand letter by Helpers.appendAll.
                spelledNumber = Helpers.appendAll(builder, fif, "\u063a");

                noth = Helpers.subtractFrom(Helpers.times(li, 1000L), noth);
            }
            if (noth >= 100L){
                Long w = Helpers.dividedBy(noth, 100L);
                if(w>=1L){
                    spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(w.longValue()*100L)));
                    t = Helpers.subtractFrom(Helpers.times(w, 100L), noth);
                }
            }
            else {t=noth;}

            if (t>=10L){
                Long d = Helpers.dividedBy(t, 10L);
                if (d>=1L){
                    spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(d.longValue()*10L)));
                    ones = Helpers.subtractFrom(Helpers.times(d, 10L), t);
                }
            }
            else {ones=t;}

            if(ones>=1L) {
                spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(ones)));
            }
        }

        return spelledNumber;
    }

    /**
     * The steps run in a fixed order: window features, extras, setContentView, view lookups, the
     * definitions file, then texts and listeners. mode must be read from the extras before the
     * visibility switch and the file filter use it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestFeature must run before any content is added, which is why it comes ahead of
        // setContentView below. Called after it, Android throws AndroidRuntimeException.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // The layout extends under the status bar, which is made transparent and translucent, so
        // views near the top can sit beneath it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 for a missing key.
            mode = extras.getInt("key");
            initialValue = extras.getInt("value");

        }

        // The content view must be set before the findViewById calls below, which would otherwise
        // return null.
        setContentView(R.layout.activity_naqsh_m);

        headerText = findViewById(R.id.textView367);
        muwakkilSuffixField = findViewById(R.id.editTextTextPersonName50);
        awanSuffixField = findViewById(R.id.editTextTextPersonName49);
        awanAddField = findViewById(R.id.editTextTextPersonName45);
        awanSubtractField = findViewById(R.id.editTextTextPersonName46);
        muwakkilAddField = findViewById(R.id.editTextTextPersonName47);
        muwakkilSubtractField = findViewById(R.id.editTextTextPersonName48);
        subjectField = findViewById(R.id.editTextTextPersonName51);
        includeCheckBox = findViewById(R.id.checkBox);

        // Initialize DatabaseHelper
        dbHelper = new DatabaseHelper(this);

        View squareBlock = findViewById(R.id.llo);

        // GONE removes the square block from the layout entirely, while INVISIBLE hides the header
        // but keeps its space.
        if (mode == 4 || mode == 3) {
            squareBlock.setVisibility(View.VISIBLE);
            headerText.setVisibility(View.VISIBLE);
        }
        else {
            squareBlock.setVisibility(View.GONE);
            headerText.setVisibility(View.INVISIBLE);
        }
        // filename.txt sits in app-private storage and is reached by name through openFileOutput
        // and openFileInput.
        String FILENAME = "filename.txt";
        // the ten definitions above are written once, when the file is missing
        if (!getFileStreamPath(FILENAME).exists()) try (OutputStream out = openFileOutput(FILENAME, MODE_PRIVATE)) {
            // The definitions are joined with "\n" and encoded as UTF-8, matching the reader
            // below. An IOException is dropped silently, and the reader then lists whatever it can
            // read, possibly nothing.
            out.write(String.join("\n", magicSquare3, magicSquare4, magicSquare5, magicSquare6, magicSquare7, magicSquare8, magicSquare9, magicSquare10, magicSquare11, magicSquare12).getBytes("UTF-8"));
        } catch (IOException e) { }

        BufferedReader br = null;
        List<String> array = new ArrayList<String>();
        // each line: name;...;...;...;...;mode
        try{

            // Only IOExceptions are caught. A line with fewer than six fields throws
            // ArrayIndexOutOfBoundsException, and a sixth field that is not an integer throws
            // NumberFormatException; either one ends onCreate.
            br = new BufferedReader(new InputStreamReader(openFileInput(FILENAME), "UTF-8"));
            String line=null;
            while ((line = br.readLine()) != null) {
                // Spaces around each semicolon are dropped. With a mode of 3, the order-3 line's
                // sixth field "3" matches and its first field joins the list. Each order from 3 to
                // 12 appears once among the built-in lines.
                String arrayItem[] = line.split("\\s*;\\s*");
                String yt = arrayItem[0];
                int pos = Integer.parseInt(arrayItem[5]);
                if (pos == mode)
                    array.add(yt);
            }
        } catch (FileNotFoundException fException){

        } catch (IOException e1) { }

        finally {
            if (br != null) {
                try {
                    // The finally block runs whether reading succeeded or not; an error on close
                    // is ignored.
                    br.close();
                } catch (IOException e) {}
            }
        }

        // The spinner shows titles in file order, and an empty list gives an empty spinner.
        ArrayAdapter<String> definitionAdapter=new ArrayAdapter<String>(this,R.layout.spinner_item,array);
        definitionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Spinner definitionSpinner = findViewById(R.id.spinner2);
        definitionSpinner.setAdapter(definitionAdapter);

        // SpinnerListener receives this activity, the spinner and the code 7.
        definitionSpinner.setOnItemSelectedListener(new SpinnerListener(this,definitionSpinner,7));
        exportButton = findViewById(R.id.button38);
        createPdfButton = findViewById(R.id.button80);
        numberField = findViewById(R.id.editTextNumber2);
        // numberField starts as initialValue's decimal text, "0" when no value was passed.
        numberField.setText(String.valueOf(initialValue));
        arabicRadio = findViewById(R.id.radioButton13);
        englishRadio = findViewById(R.id.radioButton14);
        styleRadio = findViewById(R.id.radioButton16);
        modeRadioD = findViewById(R.id.radioButton17);
        RadioButton extraRadio = findViewById(R.id.radioButton18);
        modeRadioE = findViewById(R.id.radioButton19);
        methodOneRadio = findViewById(R.id.radioButton23);
        methodTwoRadio = findViewById(R.id.radioButton25);
        methodThreeRadio = findViewById(R.id.radioButton28);
        attributedRadio = findViewById(R.id.radioButton20);
        reversedRadio = findViewById(R.id.radioButton21);
        muwakkilAddLabel = findViewById(R.id.textView368);
        muwakkilSubtractLabel = findViewById(R.id.textView369);
        awanAddLabel = findViewById(R.id.textView371);
        awanSubtractLabel = findViewById(R.id.textView372);
        awanSuffixLabel = findViewById(R.id.textView373);
        muwakkilSuffixLabel = findViewById(R.id.textView374);
        chalLabel = findViewById(R.id.textView175);
        wafqNumbersLabel = findViewById(R.id.textView176);
        optionRadio1 = findViewById(R.id.radioButton33);
        optionRadio2 = findViewById(R.id.radioButton34);
        optionRadio3 = findViewById(R.id.radioButton35);
        optionRadio4 = findViewById(R.id.radioButton36);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // With no stored "lang", the empty default sends onCreate to the last label set.
        language = preferences.getString("lang", "");

        // Each branch sets the same widgets, so a widget added to one label set needs a text in
        // all three. subjectField gets its prompt as real text, not as a hint, so the user has to
        // replace it.
        if (language.equals("2")) {
            muwakkilAddLabel.setText("\u0627\u0644\u0645\u0648\u0626\u06a9\u0644 \u0627\u0639\u062f\u0627\u062f \u062c\u0645\u0639");
            muwakkilSubtractLabel.setText("\u0627\u0644\u0645\u0648\u0626\u06a9\u0644 \u0627\u0639\u062f\u0627\u062f \u0637\u0631\u062d");
            awanAddLabel.setText("\u0627\u0644\u0627\u0639\u0648\u0627\u0646 \u0627\u0639\u062f\u0627\u062f \u062c\u0645\u0639");
            awanSubtractLabel.setText("\u0627\u0644\u0627\u0639\u0648\u0627\u0646 \u0627\u0639\u062f\u0627\u062f \u0637\u0631\u062d");
            awanSuffixLabel.setText("\u0627\u0644\u0627\u0639\u0648\u0627\u0646 \u0627\u0644\u0644\u0627\u062d\u0642\u0629");
            muwakkilSuffixLabel.setText("\u0627\u0644\u0645\u0648\u0626\u06a9\u0644 \u0627\u0644\u0644\u0627\u062d\u0642\u0629");
            chalLabel.setText("\u0686\u0627\u0644/\u0631\u0641\u062a\u0627\u0631 \u0627\u0644\u0648\u0641\u0642");
            wafqNumbersLabel.setText("\u0627\u0644\u0627\u0639\u062f\u0627\u062f \u0627\u0644\u0648\u0641\u0642");
            includeCheckBox.setText("\u0627\u0644\u0645\u0648\u0626\u06a9\u0644 \u0648 \u0627\u0644\u0627\u0639\u0648\u0627\u0646");
            arabicRadio.setText("\u0631\u0642\u0645 \u0639\u0631\u0628\u064a");
            englishRadio.setText("\u0631\u0642\u0645 \u0627\u0644\u0625\u0646\u062c\u0644\u064a\u0632\u064a\u0629");
            methodOneRadio.setText(" \u0637\u0631\u064a\u0642\u0629 \u0646\u0645\u0628\u0631 \u06f1");
            methodTwoRadio.setText("\u0637\u0631\u064a\u0642\u0629 \u0646\u0645\u0628\u0631 \u06f2");
            methodThreeRadio.setText("\u0637\u0631\u064a\u0642\u0629 \u0646\u0645\u0628\u0631 \u06f3");
            attributedRadio.setText("\u0645\u0646\u0633\u0648\u0628\u06cc");
            reversedRadio.setText("\u0645\u0642\u0644\u0648\u0628\u06cc");
            exportButton.setText("\u064a\u0633\u062a\u062e\u0631\u062c \u0627\u0644\u0648\u0641\u0642");
            createPdfButton.setText("\u0625\u0646\u0634\u0627\u0621 \u0645\u0644\u0641 \u067e\u06cc \u0688\u06cc \u0627\u06cc\u0641");
            subjectField.setText("\u0623\u0643\u062a\u0628 \u0647\u0646\u0627 \u0627\u0633\u0645 \u0627\u0644\u0637\u0627\u0644\u0628 \u0645\u0639 \u0648\u0627\u0644\u062f\u062a\u0647 \u0648\u0627\u0644\u063a\u0631\u0636 \u0645\u0646\u0647");

        }

        else if (language.equals("3")) {

            muwakkilAddLabel.setText("\u0645\u0648\u0626\u06a9\u0644 \u0627\u0639\u062f\u0627\u062f \u062c\u0645\u0639");
            muwakkilSubtractLabel.setText("\u0645\u0648\u0626\u06a9\u0644 \u0627\u0639\u062f\u0627\u062f \u0637\u0631\u062d");
            awanAddLabel.setText("\u0627\u0639\u0648\u0627\u0646 \u0627\u0639\u062f\u0627\u062f \u062c\u0645\u0639");
            awanSubtractLabel.setText("\u0627\u0639\u0648\u0627\u0646 \u0627\u0639\u062f\u0627\u062f \u0637\u0631\u062d");
            awanSuffixLabel.setText("\u0627\u0639\u0648\u0627\u0646 \u067e\u0633\u0648\u0646\u062f");
            muwakkilSuffixLabel.setText("\u0645\u0648\u0626\u06a9\u0644 \u067e\u0633\u0648\u0646\u062f");
            chalLabel.setText("\u0646\u0642\u0634 \u0686\u0627\u0644/\u0631\u0641\u062a\u0627\u0631");
            wafqNumbersLabel.setText("\u0627\u0639\u062f\u0627\u062f \u0646\u0642\u0634");
            includeCheckBox.setText("\u0645\u0648\u0626\u06a9\u0644 \u0648 \u0627\u0639\u0648\u0627\u0646");
            arabicRadio.setText("\u0634\u0645\u0627\u0631\u0647 \u0639\u0631\u0628\u06cc");
            englishRadio.setText("\u0634\u0645\u0627\u0631\u0647 \u0627\u0646\u06af\u0644\u06cc\u0633\u06cc");
            methodOneRadio.setText(" \u0631\u0648\u0634 \u0646\u0645\u0628\u0631 \u06f1");
            methodTwoRadio.setText("\u0631\u0648\u0634 \u0646\u0645\u0628\u0631 \u06f2");
            methodThreeRadio.setText("\u0631\u0648\u0634 \u0646\u0645\u0628\u0631 \u06f3");
            attributedRadio.setText("\u0645\u0646\u0633\u0648\u0628\u06cc");
            reversedRadio.setText("\u0645\u0642\u0644\u0648\u0628\u06cc");
            exportButton.setText("\u0646\u0642\u0634 \u0627\u0633\u062a\u062e\u0631\u0627\u062c \u06a9\u0646\u06cc\u062f");
            createPdfButton.setText("\u067e\u06cc \u062f\u06cc \u0627\u06cc\u0641 \u0628\u0633\u0627\u0632\u06cc\u062f");
            subjectField.setText("\u0646\u0627\u0645 \u062f\u0627\u0646\u0634 \u0622\u0645\u0648\u0632 \u0631\u0627 \u0628\u0647 \u0647\u0645\u0631\u0627\u0647 \u0645\u0627\u062f\u0631 \u0648 \u0647\u062f\u0641\u0634 \u062f\u0631 \u0627\u06cc\u0646\u062c\u0627 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f");

        }
        else {

            muwakkilAddLabel.setText("\u0645\u0648\u0626\u06a9\u0644 \u0627\u0639\u062f\u0627\u062f \u062c\u0645\u0639");
            muwakkilSubtractLabel.setText("\u0645\u0648\u0626\u06a9\u0644 \u0627\u0639\u062f\u0627\u062f \u0637\u0631\u062d");
            awanAddLabel.setText("\u0627\u0639\u0648\u0627\u0646 \u0627\u0639\u062f\u0627\u062f \u062c\u0645\u0639");
            awanSubtractLabel.setText("\u0627\u0639\u0648\u0627\u0646 \u0627\u0639\u062f\u0627\u062f \u0637\u0631\u062d");
            awanSuffixLabel.setText("\u0627\u0639\u0648\u0627\u0646 \u0644\u0627\u062d\u0642\u06c1");
            muwakkilSuffixLabel.setText("\u0645\u0648\u0626\u06a9\u0644 \u0644\u0627\u062d\u0642\u06c1");
            chalLabel.setText("\u0646\u0642\u0634 \u0686\u0627\u0644/\u0631\u0641\u062a\u0627\u0631");
            wafqNumbersLabel.setText("\u0627\u0639\u062f\u0627\u062f \u0646\u0642\u0634");
            includeCheckBox.setText("\u0645\u0648\u0626\u06a9\u0644 \u0648 \u0627\u0639\u0648\u0627\u0646");
            arabicRadio.setText("\u0639\u0631\u0628\u06cc \u0646\u0645\u0628\u0631");
            englishRadio.setText("\u0627\u0646\u06af\u0644\u0634 \u0646\u0645\u0628\u0631");
            methodOneRadio.setText(" \u0637\u0631\u06cc\u0642\u06c1 \u0646\u0645\u0628\u0631 \u06f1");
            methodTwoRadio.setText("\u0637\u0631\u06cc\u0642\u06c1 \u0646\u0645\u0628\u0631 \u06f2");
            methodThreeRadio.setText("\u0637\u0631\u06cc\u0642\u06c1 \u0646\u0645\u0628\u0631 \u06f3");
            attributedRadio.setText("\u0645\u0646\u0633\u0648\u0628\u06cc");
            reversedRadio.setText("\u0645\u0642\u0644\u0648\u0628\u06cc");
            exportButton.setText("\u0646\u0642\u0634 \u0628\u06be\u0631\u06cc\u06ba");
            createPdfButton.setText("\u067e\u06cc \u0688\u06cc \u0627\u06cc\u0641 \u0628\u0646\u0627\u0626\u06cc\u06ba");
            subjectField.setText("\u06cc\u06c1\u0627\u06ba \u067e\u0631 \u0637\u0627\u0644\u0628 \u0645\u0639 \u0648\u0627\u0644\u062f\u06c1 \u06a9\u0627 \u0646\u0627\u0645 \u0627\u0648\u0631 \u0633\u0627\u062a\u06be \u0645\u06cc\u06ba \u0627\u067e\u0646\u0627 \u0645\u0642\u0635\u062f \u0644\u06a9\u06be\u06cc\u06ba");

        }

        // The three views share ClickListener and are told apart by the codes 0, 1 and 2.
        headerText.setOnClickListener(new ClickListener(this,0));
        exportButton.setOnClickListener(new ClickListener(this,1));
        createPdfButton.setOnClickListener(new ClickListener(this,2));


    }

    /**
     * Spells one integer as abjad letters, after shifting it by Helpers.longOf(muwakkilAddField) minus
     * Helpers.longOf(muwakkilSubtractField). Digits are read from the last one back. A zero is held in gid and
     * placed behind the next nonzero digit, so 120 yields the keys "20" and then "1". An adjusted
     * value of 0 returns "".
     */
    public final String mapSumToLetters(String muknum){
        // Only one integer can be passed. The shifted value is turned back into decimal text so
        // its digits can be walked one at a time. A negative value begins with "-", which becomes
        // a key of its own that the map lacks, so a negative value spells like its absolute value.
        String str = String.valueOf(Long.valueOf(Long.valueOf(Long.parseLong(muknum)).longValue() + Helpers.longOf(muwakkilAddField) - Helpers.longOf(muwakkilSubtractField)));
        System.out.println(str.concat("aaa data"));
        int mak = str.length()-1;
        String ret = "";
        String gid ="";
        // The walk runs right to left. Zeros pile up in gid, and the next nonzero digit goes in
        // front of them, so a digit gets place value only from the zeros right after it: 300 looks
        // up "300", 70 looks up "70", and 1000 looks up "1000".
        for(int i = mak; i>-1; i--){
            System.out.println(str.charAt(i)+ "muk data");
            String sa = String.valueOf(str.charAt(i));
            if (sa.equals("0")){gid = gid.concat(sa);}
            else{
                gid = sa.concat(gid);

                System.out.println("gid="+gid);
                String nid = "";
                try {
                    // abjad value -> letter
                    String letterMapJson = "{'100':'\u0642','6':'\u0648','70':'\u0639','200':'\u0631','400':'\u062a','10':'\u06cc','1':'\u0627','60':'\u0633','4':'\u062f','80':'\u0641','8':'\u062d','3':'\u062c','20':'\u06a9','30':'\u0644','7':'\u0632','300':'\u0634','9':'\u0637','2':'\u0628','50':'\u0646','40':'\u0645','90':'\u0635','1000':'\u063a','5':'\u06be','800':'\u0636','600':'\u062e','700':'\u0630','500':'\u062b','900':'\u0638'}";

                    // The map's keys are 1 to 9, 10 to 90 by tens, 100 to 900 by hundreds, and
                    // 1000, 28 in all. A key not in the map, such as "2000", makes getString throw
                    // JSONException; it is caught, this step adds "" and the walk goes on. The map
                    // is parsed again for each nonzero digit.
                    JSONObject jsonObject= new JSONObject(letterMapJson);
                    nid = jsonObject.getString(gid);
                    System.out.println("nid="+nid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Letters are joined in the order found, from the last digit toward the first.
                ret =  Helpers.joined(ret,nid);
                // Clearing gid stops the zeros counted before this digit from carrying into the
                // next key.
                gid = "";
            }
        }

        System.out.println(ret +"ret data");

        return ret;
    }

    /**
     * This matches spellNumbers except that the shift comes from awanAddField and
     * awanSubtractField.
     */
    public final String spellNumbersAlt(String number){
        // Items split as in spellNumbers. A space at either end of the whole string, or an empty
        // item between two commas, makes parseLong throw.
        String numbers[] = number.split("\\s*,\\s*");
        AbjadConverter abjadConverter = new AbjadConverter();
        Long num = Long.parseLong("0");
        Long th = Long.parseLong("0");
        Long t = Long.parseLong("0");
        Long ones = Long.parseLong("0");
        String spelledNumber = "";
        for (int i = 0; i < numbers.length; i++) {
            num = Long.parseLong(numbers[i]);
            System.out.println(num+"aaa data");
            // A negative result adds nothing for this item, as in spellNumbers.
            Long noth = num + Helpers.longOf(awanAddField) - Helpers.longOf(awanSubtractField);
            System.out.println("number given:  " + noth);
            th = noth / 1000L;
            System.out.println(" 1000:  " + th);
            if (noth >= 1000L){

                Long li = Helpers.dividedBy(noth, 1000L);
                System.out.println("2nd  1000:  " +  li);
                // One thousand letter per unit of li, so an li of 2 appends it twice.
                for (int j = 0; j<li; j++){
                    spelledNumber = Helpers.joined(spelledNumber,"\u063a");
                }

                noth = Helpers.subtractFrom(Helpers.times(li, 1000L), noth);
            }
            if (noth >= 100L){
                Long w = Helpers.dividedBy(noth, 100L);
                if(w>=1L){
                    spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(w.longValue()*100L)));
                    t = Helpers.subtractFrom(Helpers.times(w, 100L), noth);
                }
            }
            else {t=noth;}

            if (t>=10L){
                Long d = Helpers.dividedBy(t, 10L);
                if (d>=1L){
                    spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(d.longValue()*10L)));
                    ones = Helpers.subtractFrom(Helpers.times(d, 10L), t);
                }
            }
            else {ones=t;}
            if(ones>=1L) {
                spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(ones)));
            }
        }
        return spelledNumber;
    }
    /**
     * This matches spellNumbersWithThousands except that the shift comes from awanAddField and
     * awanSubtractField.
     */
    public final String spellNumbersAltWithThousands(String number){
        String numbers[] = number.split("\\s*,\\s*");
        AbjadConverter abjadConverter = new AbjadConverter();
        Long num = Long.parseLong("0");
        Long th = Long.parseLong("0");
        Long t = Long.parseLong("0");
        Long ones = Long.parseLong("0");
        String spelledNumber = "";
        for (int i = 0; i < numbers.length; i++) {
            num = Long.parseLong(numbers[i]);
            System.out.println(num+"aaa data");
            // Each item gets the same awan shift unless the fields change during the call.
            Long noth = num + Helpers.longOf(awanAddField) - Helpers.longOf(awanSubtractField);
            System.out.println("number given:  " + noth);
            th = noth / 1000L;
            System.out.println(" 1000:  " + th);
            if (noth >= 1000L){

                Long li = Helpers.dividedBy(noth, 1000L);
                String fif;
                StringBuilder builder;
                // Same split of li as in spellNumbersWithThousands: tou, by integer division,
                // leads the part only once li reaches 1000.
                if (li > 9L) {
                    Long tou = Long.parseLong("0");
                    Long hun = Long.parseLong("0");
                    Long d = Long.parseLong("0");
                    Long unitDigit = Long.parseLong("0");
                    Long fou = Long.parseLong("0");
                    Long fo = Long.parseLong("0");
                    Long th1 = Long.parseLong("0");

                    tou = li / 1000L;
                    hun = Helpers.dividedBy(li, 100L);
                    Long tens = Helpers.dividedBy(li, 10L);
                    unitDigit = li - tens * 10L;
                    d = Helpers.subtractFrom(unitDigit, li - hun * 100L);
                    fo = Helpers.subtractFrom(unitDigit, li - tou * 1000L - d);
                    System.out.println(" thuhun:  " +  tou);

                    fif = Helpers.joined(spelledNumber,
                            Helpers.builderOf(Helpers.builderOf(Helpers.builderOf(tou.longValue() > 0L ? Helpers.joined(abjadConverter.toLetters(this, String.valueOf(tou)), "\u063a") : "")
                            .append(abjadConverter.toLetters(this, String.valueOf(fo))).toString())
                            .append(abjadConverter.toLetters(this, String.valueOf(d))).toString())
                            .append(abjadConverter.toLetters(this, String.valueOf(unitDigit))).toString());
                    builder = new StringBuilder();

                } else {
                    fif = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(li)));
                    builder = new StringBuilder();
                }
                // The builder is new and empty, so spelledNumber is rebuilt from fif and the
                // thousand letter.
                spelledNumber = Helpers.appendAll(builder, fif, "\u063a");

                noth = Helpers.subtractFrom(Helpers.times(li, 1000L), noth);
            }
            if (noth >= 100L){
                Long w = Helpers.dividedBy(noth, 100L);
                if(w>=1L){
                    spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(w.longValue()*100L)));
                    t = Helpers.subtractFrom(Helpers.times(w, 100L), noth);
                }
            }
            else {t=noth;}

            if (t>=10L){
                Long d = Helpers.dividedBy(t, 10L);
                if (d>=1L){
                    spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(d.longValue()*10L)));
                    ones = Helpers.subtractFrom(Helpers.times(d, 10L), t);
                }
            }
            else {ones=t;}
            if(ones>=1L) {
                spelledNumber = Helpers.joined(spelledNumber,abjadConverter.toLetters(this, String.valueOf(ones)));
            }
        }
        return spelledNumber;
    }

    /**
     * This matches mapSumToLetters except that the shift comes from awanAddField and
     * awanSubtractField. muknum must be a single integer, because parseLong reads the whole
     * string.
     */
    public final String mapSumToLettersAlt(String muknum){
        // The digit walk below is the same as in mapSumToLetters. A shifted value of 300 gathers
        // "00", then looks up "300".
        String str = String.valueOf(Long.valueOf(Long.valueOf(Long.parseLong(muknum)).longValue() + Helpers.longOf(awanAddField) - Helpers.longOf(awanSubtractField)));
        System.out.println(str+ "aaa data");
        String numbers[] = str.split("\\s*,\\s*");
        int mak = str.length()-1;
        String ret = "";
        String gid ="";
        for(int i = mak; i>-1; i--){
            System.out.println(str.charAt(i)+ "muk data");
            String sa = String.valueOf(str.charAt(i));
            if (sa.equals("0")){gid = gid.concat(sa);}
            else{
                gid = sa.concat(gid);

                System.out.println("gid="+gid);
                String nid = "";
                try {
                    // abjad value -> letter
                    String letterMapJson = "{'100':'\u0642','6':'\u0648','70':'\u0639','200':'\u0631','400':'\u062a','10':'\u06cc','1':'\u0627','60':'\u0633','4':'\u062f','80':'\u0641','8':'\u062d','3':'\u062c','20':'\u06a9','30':'\u0644','7':'\u0632','300':'\u0634','9':'\u0637','2':'\u0628','50':'\u0646','40':'\u0645','90':'\u0635','1000':'\u063a','5':'\u06be','800':'\u0636','600':'\u062e','700':'\u0630','500':'\u062b','900':'\u0638'}";

                    JSONObject jsonObject= new JSONObject(letterMapJson);
                    // A missing key throws JSONException here, so that step adds "" to ret.
                    nid = jsonObject.getString(gid);
                    System.out.println("nid="+nid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ret =  Helpers.joined(ret,nid);
                gid = "";
            }
        }


        System.out.println(ret +"ret data");
        return ret;
    }

    public String resultText = "";
    public final void findNamesForNumber(String inputValue) {
        // Both resultText and matchingValues are reset first, so callers should read resultText
        // only after this returns. An empty result means neither a direct match nor a pair was
        // found.
        resultText = "";
        matchingValues = new ArrayList<Integer>();
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // inputValue is bound as a query parameter. Each matching row overwrites resultText, so
        // with several rows only the last row's name remains.
        Cursor cursor = db.rawQuery("SELECT name FROM isme  WHERE aadad = ?", new String[]{inputValue});
        if (cursor.moveToFirst()) {
            do {
                String encryptedName = cursor.getString(cursor.getColumnIndex("name"));
                String decryptedName = decryptAes(encryptedName);
                // The name is the fixed two-character prefix followed by the decrypted text from
                // its third character on. Decrypted text shorter than two characters makes
                // substring throw StringIndexOutOfBoundsException.
                resultText = "\u06cc\u0627"+decryptedName.substring(2);

            } while (cursor.moveToNext());
        }
        cursor.close();
        // Each group of queries opens and closes its own database handle.
        db.close();
        // resultText is empty here only when the first query found no row, because any matched row
        // leaves at least the two-character prefix.
        if (resultText.length()<1) {

            // no direct match: look for two stored values that add up to the number
            db = dbHelper.getWritableDatabase();
            // aadad values are read as strings. A null is skipped, and a value that is not an
            // integer throws NumberFormatException.
            Cursor cursor2 = db.rawQuery("SELECT aadad FROM isme ", null);
            if (cursor2.moveToFirst()) {
                do {
                    String storedValue = cursor2.getString(cursor2.getColumnIndex("aadad"));
                    if(storedValue!=null) {
                        matchingValues.add(Integer.parseInt(storedValue));
                    }
                } while (cursor2.moveToNext());
            }
            cursor2.close();
            db.close();

            // Passing through a HashSet drops duplicates, and sorting gives ascending order.
            // Because i and j must differ below, a number can only be made from two different
            // stored values: 40 is never found as 20 + 20.
            Set<Integer> set = new HashSet<Integer>();
            set.addAll(matchingValues);
            matchingValues.clear();
            matchingValues.addAll(set);
            Collections.sort(matchingValues);

            List<Integer> list = new ArrayList<Integer>();
            List<Integer> arrList = new ArrayList<Integer>();
            List<Pair<Integer, Integer>> tuplelist = new ArrayList<>();

            // Long.valueOf throws NumberFormatException unless inputValue is a decimal integer.
            // This is checked only now, after the first query has run.
            Long n = Long.valueOf(inputValue);

            for (int i = 0; i < matchingValues.size(); i++) {
                // Only values up to n − 10 can form a pair. For an n of 50 and stored values 10,
                // 20, 30, 40 and 45, all are kept except 45.
                if (matchingValues.get(i) <= n - 10L) {
                    list.add(matchingValues.get(i));
                }
            }

            // Every ordered pair of positions is tried. For an n of 50 and the list 10, 20, 30,
            // 40, the first match is 10 at i with 40 at j.
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < list.size(); j++) {
                    if (i != j) {
                        int value = list.get(i);
                        if (list.get(j) + value == n.longValue()) {
                            tuplelist.add(new Pair<>(list.get(i), list.get(j)));
                            // Removing element i shifts the later elements down by one while i and
                            // j keep counting, so the next comparisons use the shifted list.
                            list.remove(i);
                            db = dbHelper.getWritableDatabase();
                            // Names are looked up through tuplelist.get(0), the first pair found.
                            // resultText is replaced by the first value's names, and the second
                            // value's names follow after a space, each with the prefix again.
                            Cursor cursor_2 = db.rawQuery("SELECT name FROM isme  WHERE aadad = ?", new String[]{tuplelist.get(0).first.toString()});
                            if (cursor_2.moveToFirst()) {
                                do {
                                    String encryptedName = cursor_2.getString(cursor_2.getColumnIndex("name"));
                                    String decryptedName = decryptAes(encryptedName);
                                    resultText = "\u06cc\u0627" + decryptedName.substring(2);
                                } while (cursor_2.moveToNext());
                            }
                            cursor_2.close();
                            Cursor cursorname2 = db.rawQuery("SELECT name FROM isme  WHERE aadad = ?", new String[]{tuplelist.get(0).second.toString()});
                            if (cursorname2.moveToFirst()) {
                                do {
                                    String encryptedName = cursorname2.getString(cursorname2.getColumnIndex("name"));
                                    String decryptedName = decryptAes(encryptedName);
                                    resultText = resultText + " \u06cc\u0627" + decryptedName.substring(2);
                                } while (cursorname2.moveToNext());
                            }
                            cursorname2.close();
                            // The handle is closed after both lookups, and a later match opens a
                            // new one.
                            db.close();
                        }

                    }


                }

            }

        }

    }

}
