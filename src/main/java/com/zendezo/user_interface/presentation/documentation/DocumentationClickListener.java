/*
 * One click handler is shared by the documentation screen's cards and toolbar. index picks the
 * action, and owner is the DocumentationFragment it acts on. Indices 0 to 3 copy and open a
 * bundled PDF through openPdfResource. Index 4 opens a video, first through the YouTube app scheme
 * and then through a web URL. Index 5 finishes the hosting activity.
 */
package com.zendezo.user_interface.presentation.documentation;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.zendezo.serviceneva.R;

public final class DocumentationClickListener implements View.OnClickListener {

	public final int index;
	public final Object owner;

	@Override
	public final void onClick(View view) {
		switch (index) {
		default:
			// Any index outside 0 to 5 throws a NullPointerException.
			throw null;
		case 0:
			DocumentationFragment.openPdfResource((DocumentationFragment) owner, R.raw.re_neva_pdf, "Открыть руководство по эксплуатации", "rukovodstvo.pdf");
		break;
		case 1:
			DocumentationFragment.openPdfResource((DocumentationFragment) owner, R.raw.mk_neva_old, "Открыть старую методику калибровки", "kalibr_old.pdf");
		break;
		case 2:
			DocumentationFragment.openPdfResource((DocumentationFragment) owner, R.raw.mk_neva_new, "Открыть новую методику калибровки", "kalibr_new.pdf");
		break;
		case 3:
			DocumentationFragment.openPdfResource((DocumentationFragment) owner, R.raw.mp_neva, "Открыть методику поверки", "mp_neva.pdf");
		break;
		case 4:
			// owner must be a DocumentationFragment, or the cast throws ClassCastException.
			Fragment fragment = (DocumentationFragment) owner;
			int defaultIndex = DocumentationFragment.DEFAULT_INDEX;
			Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:i5B7oYbCfsQ"));
			Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=i5B7oYbCfsQ"));
			// ActivityNotFoundException means nothing handles the vnd.youtube scheme, so the same
			// video is then opened with the http URL.
			try {
				fragment.startActivity(intent, null);
			} catch (ActivityNotFoundException e) {
				fragment.startActivity(intent2, null);
			}
		break;
		case 5:
			((DocumentationFragment) this.owner).requireActivity().finish();
		}
	}

	public DocumentationClickListener(int index, Object owner) {
		this.index = index;
		this.owner = owner;
	}
}
