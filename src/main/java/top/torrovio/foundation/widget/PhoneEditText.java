/*
 * Every edit is reformatted in afterTextChanged: spaces are stripped and put back before the
 * fourth and eighth digit, and a flag stops the rewrite from triggering another reformat.
 */
package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number input shown as "138 0013 8000". getPhoneText gives the text as shown, getPhone
 * the digits alone.
 */
public class PhoneEditText extends AppCompatEditText {

  /**
   * Set only while afterTextChanged rewrites the text, because its replace call fires the watcher
   * again.
   */
  private boolean mFormatting;

  public PhoneEditText(Context context) {
    this(context, null);
  }

  public PhoneEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    setInputType(InputType.TYPE_CLASS_PHONE);
    // 13 is 11 digits plus the two spaces.
    setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
    addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        if (mFormatting) {
          return;
        }
        // Stripping every space first puts a space that was deleted or typed by hand back where it
        // belongs: "13800138000" becomes "138 0013 8000".
        String digits = s.toString().replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
          if (i == 3 || i == 7) {
            formatted.append(' ');
          }
          formatted.append(digits.charAt(i));
        }
        // Rewriting only when the text differs avoids a needless replace and watcher round.
        if (!formatted.toString().equals(s.toString())) {
          mFormatting = true;
          s.replace(0, s.length(), formatted);
          mFormatting = false;
        }
      }
    });
  }

  public String getPhoneText() {
    return getText() == null ? "" : getText().toString();
  }

  public String getPhone() {
    return getPhoneText().replace(" ", "");
  }
}
