/*
 * Shows the documentation screen. onViewCreated wires five cards and the toolbar's navigation
 * button to DocumentationClickListener with indices 0 to 5. openPdfResource copies a raw PDF
 * resource into the app's files directory and offers it to a PDF viewer through a FileProvider
 * URI. Views are found through a per-fragment map cache, which onDestroyView empties so that a
 * recreated view hierarchy is not served stale views.
 */
package com.zendezo.user_interface.presentation.documentation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zendezo.serviceneva.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;

public final class DocumentationFragment extends Fragment {

	public static final int DEFAULT_INDEX = 0;
	/**
	 * Maps a view id to the View found for it; it is created on first use by findCachedViewById.
	 */
	public HashMap viewCache;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_documentation, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		View tb = view.findViewById(R.id.toolbar);

		// The layout must contain a Toolbar with id toolbar, or this cast fails.
		Toolbar toolbar = (Toolbar) tb;

		((CardView) this.findCachedViewById(R.id.cvRe)).setOnClickListener(new DocumentationClickListener(0, this));
		((CardView) this.findCachedViewById(R.id.cvMk)).setOnClickListener(new DocumentationClickListener(1, this));
		((CardView) this.findCachedViewById(R.id.cvMkNew)).setOnClickListener(new DocumentationClickListener(2, this));
		((CardView) this.findCachedViewById(R.id.cvMp)).setOnClickListener(new DocumentationClickListener(3, this));
		((CardView) this.findCachedViewById(R.id.cvVid)).setOnClickListener(new DocumentationClickListener(4, this));
		// The navigation button uses index 5, which finishes the hosting activity.
		toolbar.setNavigationOnClickListener(new DocumentationClickListener(5, this));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		HashMap va = this.viewCache;
		if (va != null) {
			// Clearing drops views from the destroyed hierarchy, so the next lookup searches the
			// new one.
			va.clear();
		}
	}

	public View findCachedViewById(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View cached = (View) this.viewCache.get(id);
		// A null result of findViewById is stored too, but since get then returns null again, the
		// search repeats on every call.
		if (cached == null) {
			View root = this.getView();
			// Before onCreateView or after the view is destroyed there is no root, so null is
			// returned and nothing is cached.
			if (root == null) {
				return null;
			}

			cached = root.findViewById(id);
			this.viewCache.put(id, cached);
		}

		return cached;
	}


	public static final void openPdfResource(DocumentationFragment fragment, int rawResId, String chooserTitle, String fileName) {
		try {
			InputStream input = fragment.getResources().openRawResource(rawResId);
			String dirPath = fragment.requireContext().getFilesDir().getPath();
			// The copy goes straight into the files directory under fileName, and FileOutputStream
			// overwrites any earlier copy of the same name.
			String relativePath = "/" + fileName;
			File file = new File(dirPath, relativePath);
			FileOutputStream output = new FileOutputStream(file);

			try {
				byte[] buffer = new byte[1024];
				int read;
				if (input != null) {
					// Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
					while ((read = input.read(buffer)) != -1) {
						output.write(buffer, 0, read);
					}
				}

				if (input != null) {
					input.close();
				}

				output.flush();
				output.close();
			} catch (Exception e) {
				// A failed copy is not opened: the viewer would show a truncated file.
				output.close();
				if (input != null) {
					input.close();
				}
				return;
			}
			// Builds the same path again for the copied file so that it can be shared.
			dirPath = fragment.requireContext().getFilesDir().getPath();
			relativePath = "/" + fileName;
			File sharedFile = new File(dirPath, relativePath);

			// getUriForFile throws IllegalArgumentException unless a FileProvider with the
			// authority package name plus ".provider" covers the files directory.
			Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", sharedFile);

			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setDataAndType(uri, "application/pdf");
			// Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen viewer read the
			// content URI.
			intent.addFlags(1);

			fragment.startActivity(Intent.createChooser(intent, chooserTitle));

		} catch (Throwable thrown) {
			// Failures outside the copy loop, such as opening the output file or resolving the
			// URI, go out to the caller unchecked.
			throw rethrow(thrown);
		}

	}

	// Rethrows any throwable, checked ones included, without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The unchecked cast to T is erased at runtime, so the throwable itself is thrown. The
		// return type lets callers write "throw rethrow(...)" and so end their control flow.
		throw (T) thrown;
	}
}
