// Stand-in for Material Components' MaterialButton (served only as an AAR for Gradle builds): a
// plain Button, all MaterialButtonHelper needs.
package com.google.android.material.button;

import android.content.Context;
import android.widget.Button;

/**
 * Extends Button directly, unlike the library's, which extends AppCompatButton.
 */
public class MaterialButton extends Button {

    public MaterialButton(Context context) {
        super(context);
    }
}
