/*
 * Shows the app's About screen with the version text, a linkified website field and three ways to
 * reach the developer: a chat app, a phone call and an email chooser. onCreate wires the two image
 * buttons to whatsappCall and mobileCall. Each contact method catches its own launch failure and
 * shows a toast instead.
 */
package galmevik.devtros.installmentsbookkeeper;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class About extends BaseActivity {

	private String getVersion;
	private TextView aboutVersion;
	private TextView web;
	ImageView btnWhatsapp,btnMobile;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		setTitle(R.string.about);
		aboutVersion = findViewById(R.id.txt_About_version1);
		web = findViewById(R.id.website);
		// Turns any web URL in the website text into a tappable link that opens in a browser.
		Linkify.addLinks(web, Linkify.WEB_URLS);

		btnWhatsapp=findViewById(R.id.whatsapp);
		btnWhatsapp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				whatsappCall();
			}
		});
		btnMobile=findViewById(R.id.mobile);
		btnMobile.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mobileCall();
			}
		});
		getVersion = "4.12.20";
		aboutVersion.setText(getVersion);

	}
	public void whatsappCall(){

		try {
			String contact =getString(R.string.developer_contact);

			// The MAIN action is replaced by ACTION_SEND two lines down; the "jid" extra carries
			// the contact number plus the chat address suffix, and setPackage limits delivery to
			// that one app, so startActivity throws when it is absent.
			Intent sendIntent = new Intent("android.intent.action.MAIN");
			sendIntent.putExtra("jid", contact + "@s.whatsapp.net");
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setPackage("com.whatsapp");
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, "Hi, i want a query about Installments Bookkeepr mobile app.");
			startActivity(sendIntent);

		} catch (Exception e) {
			Util.longToast(this,"Whatsapp have not been installed.");
		}
	}
	public void mobileCall(){

		try {
			// On API 23 and up, CALL_PHONE must be granted at runtime; while it is not, the tap
			// only requests it and places no call.
			if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
				requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 3);
			} else{
				Intent i = new Intent(Intent.ACTION_CALL);
				i.setData(Uri.parse("tel:" +getString(R.string.developer_contact) ));
				startActivity(i);
			}
		} catch (Exception e) {
			Util.longToast(this,"Unable to place the call.");
		}

	}

	public void onClickSendEmail(View view) {
		Intent email = new Intent(Intent.ACTION_SEND);
		// The rfc822 MIME type narrows the chooser to email apps; with none, the chooser launch
		// throws ActivityNotFoundException.
		email.setType("message/rfc822");
		email.putExtra(Intent.EXTRA_EMAIL,  new String[] {"developer@mail.example"} );
		email.putExtra(Intent.EXTRA_SUBJECT, getText(R.string.Send_suggestion_note));
        email.putExtra(Intent.EXTRA_TEXT, "");
		try {
			startActivity(Intent.createChooser(email, getText(R.string.sendEmail)));
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
		}
	}
}
