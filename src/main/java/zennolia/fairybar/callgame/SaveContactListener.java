/*
 * Click handler that saves the typed name and phone number, both into the activity's fields and
 * into its preferences under "name" and "phone".
 */
package zennolia.fairybar.callgame;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

class SaveContactListener implements View.OnClickListener {

	final ActNameNumber activity;

	SaveContactListener(ActNameNumber activity) {
		this.activity = activity;
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void onClick(View view) {

		// Empty inputs are saved as empty strings, because nothing is validated.
		activity.savedNameText = activity.nameInput.getText().toString();
		activity.savedPhoneText = activity.phoneInput.getText().toString();

		SharedPreferences.Editor editor = activity.prefs.edit();

		editor.putString("name", activity.savedNameText);
		editor.putString("phone", activity.savedPhoneText);

		// commit() writes synchronously, so the toast appears only after both values are stored.
		editor.commit();

		Toast.makeText(activity.getApplicationContext(), "Add successfully!", Toast.LENGTH_SHORT)
				.show();
	}
}
