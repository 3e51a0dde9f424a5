/*
 * Shows one of three fixed notices (license terms, installment terms or a deactivation
 * confirmation) in a full-screen activity. The notice is picked by an integer "reg" extra from the
 * launching intent, and the language by a "lang" value in the default shared preferences. onCreate
 * sets up the window, binds two text views, then branches first on language and then on reg. Each
 * terms branch sets both body and title and returns early, while the deactivation case falls
 * through to the last line, which sets one title shared by every language. Any other reg value, or
 * no extras at all, returns and leaves the layout's own text in place.
 */
package net.welmevik.aamilps;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class instrc extends AppCompatActivity {
    /**
     * The body holds the notice text and the title holds its heading; both are assigned only in
     * onCreate after setContentView, so they are null before then.
     */
    public TextView titleView,bodyView;

    /**
     * Copy of the stored "lang" preference; "2" selects the Arabic texts, "3" the Persian ones,
     * and any other value, including no stored value, the Urdu ones.
     */
    public String languageCode;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, because requestFeature throws
        // once content has been set, so these window calls have to stay ahead of the layout
        // inflation below.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Lets the layout draw behind the status bar with stable insets; together with the
        // transparent colour and translucent flag below, the status bar overlays the content
        // instead of taking its own strip.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        setContentView(R.layout.activity_instrc);

        // Body is textView9 and title is textView11 in the layout, so swapping the ids would put
        // headings into the body area.
        bodyView=(TextView) findViewById(R.id.textView9);
        titleView=(TextView) findViewById(R.id.textView11);


        // Null when the activity is started without extras, which is why each language branch
        // checks it before reading reg.
        Bundle bundle = getIntent().getExtras();

       SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The "" default keeps languageCode non-null when no language has been saved, so the
        // equals checks below cannot throw and the Urdu branch is taken.
        String lang=prefs.getString("lang", "");
        languageCode=lang;

        // Each language branch repeats the same mapping: reg 1 gives license terms, 0 gives
        // installment terms, 4 gives the deactivation notice.
        if (languageCode.equals("2")){

            // Without extras nothing is set and the layout's default text stays visible.
            if(bundle == null)
                return;
            // Bundle.getInt returns 0 for a missing key, so an intent whose extras lack "reg"
            // shows the installment terms. For example, extras holding only some other key give
            // getInt("reg") == 0 and reach the second branch, not this one.
            if(bundle.getInt("reg") == 1) {
                bodyView.setText(
                        "1. سيتم دفع التحديثات وكتابة مبلغ مع كل تحديث.\n\n" +
                        "2.  رخصة 'عامل کامل' مخصصة لهاتف واحد فقط.\n\n"+
                        "3. التطبيق لك مدى الحياة، بدون رسوم مرة أخرى.\n\n"+
                        "4. رمز التفعيل الخاص بالتطبيق، بمجرد استخدامه على الهاتف المحمول، سيعمل فقط على هذا الهاتف المحمول، بغض النظر عن عدد مرات إعادة تثبيته.\n\n" +
                        " 5۔ استبدال الجوال يكون مرة واحدة في الشهر على الأكثر ومرتين في السنة على الأكثر. في أغلب الأحيان، سيتم فرض رسوم استبدال، بشرط أن يتم إلغاء تنشيط الهاتف المحمول القديم.\n\n" +
                        "6۔ الضروري إلغاء تنشيط التطبيق من الهاتف المحمول القديم قبل التبديل.\n\n"+
                        "7۔ دعني أخبرك مرة أخرى أنه الضروري إلغاء تنشيط التطبيق من الهاتف المحمول القديم قبل التغيير.\n"+
                        "\n8۔ في حالة تلف الهاتف المحمول، قم بإصلاحه وإلغاء تنشيطه وتثبيته في هاتف محمول جديد. لن يحدث أي تغيير دون إلغاء التنشيط.\n"+
                        "\n9۔ في حالة فقدان الجوال، قم بإرسال نسخة FIR من الفقدان، ثم سيتم إجراء الاستبدال.\n" +
                        "\n10۔ إذا تمت محاولة تفعيل الرمز الخاص بك لتفعيل الميزة على أكثر من هاتف محمول، فسيتم إلغاء الرمز الخاص بك تلقائيًا. والتي لن يتم استعادتها. لذلك لا تشارك الكود الخاص بك مع أي شخص أو تحاول القيام بذلك.\n"+
                        "\n11۔ الحفاظ على التعليمات البرمجية الخاصة بك هي مسؤوليتك، وليس مسؤوليتي. إعادة الحصول على الرمز يعني الحصول على ترخيص جديد، وسيتم فرض الرسوم الكاملة عليه. لذا احفظ الكود الخاص بك.\n\n" );


                titleView.setText("شرائط و ضوابط");
                // Returning here skips the shared deactivation title at the end of the method.
                return;
            }

            else if(bundle.getInt("reg") == 0) {
                // Two installment rules, shown only when reg is 0 or absent from a non-null
                // bundle.
                bodyView.setText("1. إذا لم تقم بسداد القسط خلال شهر واحد من تاريخ استحقاق القسط، فسوف تفقد حقك في الخصم.\n" +
                        "\n" +
                        "2. إذا لم يتم استلام القسط الخاص بك خلال الشهر الثاني من تاريخ استحقاق القسط، فسيتم إلغاء الترخيص الخاص بك وسيتم إصدار إعادة الترخيص فقط بعد السداد الكامل.\n\n");
                titleView.setText("شروط وأحكام التقسيط");
                return;
            }

            else if(bundle.getInt("reg") == 4) {
                // No title is set in this branch; control leaves the if chain and reaches the
                // final line, which supplies the deactivation heading.
                bodyView.setText(
                        " لقد تم إلغاء تنشيط عامل کامل بنجاح من جهاز الهاتف المحمول هذا. " +
                                "\n\nأغلق التطبيق وأعد تشغيله والتقط لقطة الشاشة." +
                                "\n \n");
            }

            else {
                // Codes other than 0, 1 and 4 leave both views as the layout defines them.
                return;
            }

        }
        else if(languageCode.equals("3")) {
            // Same null guard as the Arabic branch; it has to come before any getInt call on the
            // bundle.
            if(bundle == null)
                return;
            // Same reg mapping as the Arabic branch, with Persian text.
            if(bundle.getInt("reg") == 1) {
                bodyView.setText("1. به روز رسانی ها پرداخت می شود و با هر آپدیت پرداختی نوشته می شود.\n" +
                        "\n" +
                        "2. مجوز 'عامل کامل' فقط برای یک موبایل است.\n"+
                        "\n" +
                        "3. این برنامه مال شما برای زندگی است، بدون هیچ هزینه ای دوباره.\n" +
                        "\n" +
                        "4. کد فعال سازی برنامه، پس از استفاده در تلفن همراه، صرفنظر از چند بار نصب مجدد، فقط در آن موبایل کار می کند.\n" +
                        "\n" +
                        " 5۔ تعویض موبایل حداکثر در ماه یکبار و حداکثر دو بار در سال خواهد بود. در اغلب موارد، به شرط غیرفعال شدن تلفن همراه قدیمی، هزینه تعویض دریافت می شود.\n" +
                        "\n" +
                        "6۔ لازم قبل از جابجایی برنامه از موبایل قدیمی غیرفعال شود.\n"+
                        "\n" +
                        "7۔ یک بار دیگر به شما بگویم که لازم قبل از تغییر برنامه را از موبایل قدیمی غیرفعال کنید.\n"+
                        "\n" +
                        "8۔ اگر موبایل آسیب دیده است آن را تعمیر کنید و آن را غیر فعال کنید و در موبایل جدید نصب کنید. هیچ تغییری بدون غیرفعال کردن اتفاق نخواهد افتاد.\n" +
                        "\n" +
                        "9۔ در صورت مفقود شدن موبایل، کپی FIR مفقودی را ارسال کنید، سپس تعویض انجام می شود.\n" +
                        "\n" +
                        "10۔ اگر سعی شود کد شما در بیش از یک موبایل این ویژگی را فعال کند، کد شما به طور خودکار لغو می شود. که بازیابی نخواهد شد. بنابراین کد خود را با کسی به اشتراک نگذارید و سعی نکنید این کار را انجام دهید.\n" +
                        "\n" +
                        "11۔ حفظ کد شما مسئولیت شماست نه من. دریافت مجدد کد به معنای مجوز جدید است که برای آن هزینه کامل دریافت می شود. پس کد خود را ذخیره کنید.\n" +
                        "\n");


                titleView.setText("شرائط و ضوابط");
                // Early return keeps the shared deactivation title from overwriting the terms
                // heading.
                return;
            }

            else if(bundle.getInt("reg") == 0) {
                bodyView.setText("1. در صورت عدم پرداخت اقساط ظرف یک ماه از سررسید اقساط، حق خود را از تخفیف از دست می دهید.\n" +
                        "\n" +
                        "2. در صورت عدم دریافت اقساط در ماه دوم از سررسید اقساط، مجوز شما باطل شده و تنها با پرداخت کامل، مجوز مجدد صادر خواهد شد.\n" + "\n");
                titleView.setText("شرائط و ضوابط اقساط");
                return;
            }

            else if(bundle.getInt("reg") == 4) {
                // As in the other languages, the title for this notice comes from the common line
                // after the if chain.
                bodyView.setText("عامل کامل با موفقیت از این موبایل غیرفعال شد. \n\nبرنامه را ببندید و مجدداً راه اندازی کنید و اسکرین شات را سمباده دهید." +
                        "\n \n");
            }

            else {
                // Unrecognised reg values end here without touching either view.
                return;
            }
        }

        else{

            // Default branch, taken for every language value other than "2" and "3".
            if(bundle == null)
                return;
            // Same mapping again, with Urdu text.
            if(bundle.getInt("reg") == 1) {
                bodyView.setText("1. اپڈیٹ پیڈ ہونگے اور ہر اپڈیٹ کے ساتھ پیمنٹ لکھی ہوگی۔\n"+
                        "\n" +
                        "2. 'عامل کامل' کا لائسنس صرف ایک موبائل کیلئے ہے۔\n"+
                        "\n" +
                        "3. ایپ 'تاحیات' اپ کی ہے، دوبارہ کوئی فیس نہیں ہے۔\n" +
                        "\n" +
                        "4. ایپ کا ایکٹیویشن کوڈ ایک دفعہ جس موبائل پر استعمال ہوجائے، بعد میں صرف اسی موبائل پر کام کرے گا، چاہے جتنی بار دوبارہ انسٹال کریں ۔\n" +
                        "\n" +
                        " 5۔ موبائیل کی تبدیلی مہینے میں ذیادہ سے ذیادہ ایک دفعہ  اور سال میں ذیادہ سے ذیادہ دو دفعہ ہوگی۔ اس سے ذیادہ دفعہ تبدیلی کروانے کی فیس وصول کی جائے گی، بشرط کہ پرانے موبائل سے ڈی ایکٹیویٹ کر دیا گیا ہو۔\n" +
                        "\n" +
                        "6۔ تبدیلی سے پہلے ایپ کو پرانے موبائل سے ڈی ایکٹیویٹ کر نا لازم ہے۔\n"+
                        "\n" +
                        "7۔ ایک بار پھر بتا دوں تبدیلی سے پہلے ایپ کو پرانے موبائل سے ڈی ایکٹیویٹ کر نا لازم ہے۔\n"+
                        "\n" +
                        "8۔ اگر موبائل خراب ہے تو ٹھیک کر لیں، اور ڈی ایکٹیویٹ کرکے نئے موبائل میں انسٹال کریں۔ ڈی ایکٹیویٹ کے بغیر کسی صورت میں تبدیلی نہیں ہوگی۔\n" +
                        "\n" +
                        "9۔ اگر موبائل گم ہو گیا ہے تو گمشدگی کی FIR کاپی سینڈ کریں، تب تبدیلی کر دی جائے گی۔\n" +
                        "\n" +
                        "10۔ اگر آپ کے کوڈ سے ایک سے ذیادہ موبائیل پر عامل کامل کو ایکٹیویٹ کرنے کی کوشیش کی جائے گی تو آپ کا کوڈ خودبخود کینسل ہوجاتاہے۔ جو دوبارہ بحال نہیں کیا جائے گا۔ اسلیئے اپنا کوڈ کسی سے شیئر نہ کریں اور نہ ہی ایسی کوشیش کریں۔\n" +
                        "\n" +
                        "11۔ آپ کا کوڈ سنبھال کے رکھنا آپ کی زمہ داری ہے، میری نہیں۔ دوبارہ سے کوڈ حاصل کرنے کا مطلب نیا لائسنس ہے، جس کی مکمل فیس وصول کی جائیگی۔ اسلئے اپنا کوڈ محفوظ کریں ۔\n" +
                        "\n");


                titleView.setText("شرائط و ضوابط");
                // Return so that the terms title set above stays in place.
                return;
            }

            else if(bundle.getInt("reg") == 0) {
                bodyView.setText("1. اگر قسط کے واجب الادا ہونے پر ایک مہینے کے اندر آپ قسط کی پیمنٹ نہیں کرتے تو آپ ڈسکاونٹ کا حق کھو دینگے۔\n" +
                        "\n" +
                        "2. اگر قسط کے واجب الادا ہونے کے تاریخ کا دوسرے مہینے کے اندر بھی آپ کی قسط موصول نہیں ہوتی تو آپ کا لائیسنس کینسل کر دیا جائے گا اور دوبارہ لائیسنس مکمل پیمنٹ پر ہی دیا جائے گا۔\n" +"\n");
                titleView.setText("شرائط و ضوابط برائے اقساط");
                // Return so that the installment title set above stays in place.
                return;
            }

            else if(bundle.getInt("reg") == 4) {
                // Last reg == 4 case; like the two others it falls through, so its heading is the
                // one shared line below.
                bodyView.setText("عامل کامل کو اس موبائیل سیٹ سے کامیابی سے ڈی ایکٹیویٹ کردیا گیا ہے۔ \n\nایپ کو بند کرکے دوبارہ سٹارٹ کریں اور سکرین شاٹ سینڈ کریں۔" +
                        "\n \n");
            }

            else {
                // Leaves the layout text untouched for any reg code this activity does not handle.
                return;
            }
        }

        // Only reached for the deactivation notice (reg == 4)
        titleView.setText("ڈی ایکٹیویٹ");
    }
}
