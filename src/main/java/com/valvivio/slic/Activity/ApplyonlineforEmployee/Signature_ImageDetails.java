/*
 * Collects signatures and photos for an application form. Five signature slots each accept a
 * drawing made in a pad dialog or an image picked from the gallery. The result is kept in a static
 * bitmap, and the slot's input layout is swapped for its success layout. Two photo cards take a
 * camera shot or a gallery image, and imageTarget decides which image view shows it. Four
 * underlined labels open bundled HTML texts in a WebView dialog. The request codes route each
 * picker's result back through onActivityResult to the handler that matches it.
 */
package com.valvivio.slic.Activity.ApplyonlineforEmployee;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.valvivio.slic.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import unnamed.SignatureDeclarantClickListener;
import unnamed.SignatureDeclarationClickListener;
import unnamed.Section41ClickListener;
import unnamed.SignatureSectionClickListener;
import unnamed.FreeLookClickListener;
import unnamed.LifeAssuredImageClickListener;
import unnamed.ProposerImageClickListener;
import unnamed.ImagePickerClickListener;
import unnamed.PhotoOptionsClickListener;
import unnamed.SignaturePadListener;
import unnamed.WitnessImageClickListener;
import unnamed.PadClearListener;
import unnamed.SignatureSaveListener;
import unnamed.SignatureDismissListener;
import unnamed.SignatureConfirmListener;
import unnamed.ProposerSignatureClickListener;
import unnamed.LifeAssuredImageClickListener2;
import unnamed.SignatureClickListener;
import unnamed.SignatureClickListener2;
import unnamed.WitnessSignatureClickListener;
import unnamed.ProposerSignatureClickListener2;
import unnamed.SignatureClickListener3;
import unnamed.SignatureClickListener4;

public class Signature_ImageDetails extends Fragment {
    /**
     * Static, so it is shared by every instance of this fragment and outlives the view;
     * setSignatureResult assigns it.
     */
    public static Bitmap witnessBitmap;
    public TextView declarationLabel;
    public TextView section41Label;
    public TextView section45Label;
    public TextView freeLookLabel;
    public static Bitmap proposerBitmap;
    public static Bitmap lifeAssuredBitmap;
    public static Bitmap proposedAssuredBitmap;
    public static Bitmap declarantBitmap;
    /**
     * Permission array passed to ActivityCompat.requestPermissions in requestStoragePermission.
     */
    public static String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    // Linear layout Declared
    public LinearLayout witnessSignatureLayout, proposerSignatureLayout, lifeAssuredSignatureLayout,
            proposedAssuredSignatureLayout, declarantSignatureLayout;
    /**
     * Each success layout is shown by setSignatureResult in place of the matching signature layout
     * once that slot has a bitmap.
     */
    public LinearLayout witnessSuccessLayout, proposerSuccessLayout, lifeAssuredSuccessLayout,
            declarantSuccessLayout, proposedAssuredSuccessLayout;
    // Edit text Declared
    public EditText witnessSignatureEdit, proposerSignatureEdit, lifeAssuredSignatureEdit,
            proposedAssuredSignatureEdit, declarantSignatureEdit;
    // Image Declared
    public ImageView witnessUploadImage, proposerUploadImage, lifeAssuredUploadImage, proposedAssuredUploadImage, declarantUploadImage;

    /**
     * Photo targets filled by handleCameraResult and handleGalleryResult, chosen by imageTarget.
     */
    public ImageView lifeAssuredImage, proposerImage;
    // Card View Declared
    public CardView lifeAssuredCard, proposerCard;
    /**
     * The three request codes must stay distinct, because onActivityResult tells the camera,
     * photo-gallery and signature-gallery results apart only by this number.
     */
    public int cameraRequestCode = 0;
    public int galleryRequestCode = 1;
    public int signatureGalleryRequestCode = 2;
    /**
     * Compared against "LifeAssuredImages" and "ProposerImage" when a photo result arrives; any
     * other value leaves both image views unchanged.
     */
    public String imageTarget = "";
    /**
     * Read by handleSignatureGalleryResult to pick the slot in setSignatureResult; it must hold
     * one of the five slot names before the gallery result comes back.
     */
    public String signatureTarget = "";
    /**
     * Holds a label such as "Take Photo" or "Choose from Library", checked in
     * onRequestPermissionsResult; it is null until setPendingAction runs.
     */
    public String pendingAction;
    public AlertDialog popupDialog;
    public AlertDialog.Builder dialogBuilder;
    public WebView declarationWebView;
    /**
     * Static, so the most recently created declaration dialog is reachable without a fragment
     * instance.
     */
    public static AlertDialog declarationDialog;

    /**
     * Static forwarders like this one give a public static entry point to the instance methods,
     * taking the fragment as an explicit argument.
     */
    public static void openPhotoDialog(Signature_ImageDetails fragment) {
        fragment.showPhotoDialog();
    }

    public static void openSignatureOptions(Signature_ImageDetails fragment, String targetLayout) {
        fragment.showSignatureOptions(targetLayout);
    }

    /**
     * Returns the action it stored, so a caller can record it and use the label in one expression.
     */
    public static String setPendingAction(Signature_ImageDetails fragment, String action) {
        fragment.pendingAction = action;
        return action;
    }

    public static void openSignatureGallery(Signature_ImageDetails fragment) {
        fragment.pickSignatureImage();
    }

    public static void launchCamera(Signature_ImageDetails fragment) {
        fragment.openCamera();
    }

    public static void launchGallery(Signature_ImageDetails fragment) {
        fragment.pickImageFromGallery();
    }

    /**
     * Inflates the layout, binds every view and attaches click listeners, each built with a
     * reference to this fragment so it can call back into it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signature_imagedetails, container, false);
        declarationLabel = (TextView) view.findViewById(R.id.tvdecalration);
        // OR-ing UNDERLINE_TEXT_FLAG into the existing paint flags adds the underline while
        // keeping the other flags already set on the label.
        declarationLabel.setPaintFlags(declarationLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        section41Label = (TextView) view.findViewById(R.id.tvSection41);
        section41Label.setPaintFlags(section41Label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        section45Label = (TextView) view.findViewById(R.id.tvSection45);
        section45Label.setPaintFlags(section45Label.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        freeLookLabel = (TextView) view.findViewById(R.id.tvFreeLook);
        freeLookLabel.setPaintFlags(freeLookLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        witnessSignatureLayout = (LinearLayout) view.findViewById(R.id.lytwitnessSignature);
        proposerSignatureLayout = (LinearLayout) view.findViewById(R.id.lytProposerSignature);
        lifeAssuredSignatureLayout = (LinearLayout) view.findViewById(R.id.lytLifeAssuredSignature);
        proposedAssuredSignatureLayout = (LinearLayout) view.findViewById(R.id.lytSignatureproposedAssured);
        declarantSignatureLayout = (LinearLayout) view.findViewById(R.id.lytSignatureDeclarant);

        witnessSuccessLayout = (LinearLayout) view.findViewById(R.id.lytwitnessSignatureSuccess);
        proposerSuccessLayout = (LinearLayout) view.findViewById(R.id.lytProposerSuccess);
        lifeAssuredSuccessLayout = (LinearLayout) view.findViewById(R.id.lytLifeAssuredSuccess);
        declarantSuccessLayout = (LinearLayout) view.findViewById(R.id.lytSignatureDeclardSuccess);
        proposedAssuredSuccessLayout = (LinearLayout) view.findViewById(R.id.lytSignatureproposedAssuredSuccess);

        witnessUploadImage = (ImageView) view.findViewById(R.id.imgwitnessImageUpload);
        proposerUploadImage = (ImageView) view.findViewById(R.id.imgProposerImageUpload);
        lifeAssuredUploadImage = (ImageView) view.findViewById(R.id.imgLifeAssuredImageUpload);
        proposedAssuredUploadImage = (ImageView) view.findViewById(R.id.imgSignatureproposedAssuredImageUpload);
        declarantUploadImage = (ImageView) view.findViewById(R.id.imgSignatureDeclardImageUpload);

        // Image buttons and edit texts of the same slot get separate listener classes, one
        // listener per view.
        witnessUploadImage.setOnClickListener(new WitnessImageClickListener(this));
        proposerUploadImage.setOnClickListener(new ProposerSignatureClickListener(this));
        lifeAssuredUploadImage.setOnClickListener(new LifeAssuredImageClickListener2(this));
        proposedAssuredUploadImage.setOnClickListener(new SignatureClickListener(this));
        declarantUploadImage.setOnClickListener(new SignatureClickListener2(this));

        witnessSignatureEdit = (EditText) view.findViewById(R.id.edtwitnessSignature);
        proposerSignatureEdit = (EditText) view.findViewById(R.id.edtProposerSignature);
        lifeAssuredSignatureEdit = (EditText) view.findViewById(R.id.edtLifeAssSignature);
        proposedAssuredSignatureEdit = (EditText) view.findViewById(R.id.edtSignatureproposedAssured);
        declarantSignatureEdit = (EditText) view.findViewById(R.id.edtSignatureDeclarant);

        witnessSignatureEdit.setOnClickListener(new WitnessSignatureClickListener(this));
        proposerSignatureEdit.setOnClickListener(new ProposerSignatureClickListener2(this));
        lifeAssuredSignatureEdit.setOnClickListener(new SignatureClickListener3(this));
        proposedAssuredSignatureEdit.setOnClickListener(new SignatureClickListener4(this));
        declarantSignatureEdit.setOnClickListener(new SignatureDeclarantClickListener(this));
        declarationLabel.setOnClickListener(new SignatureDeclarationClickListener(this));
        section41Label.setOnClickListener(new Section41ClickListener(this));
        section45Label.setOnClickListener(new SignatureSectionClickListener(this));
        freeLookLabel.setOnClickListener(new FreeLookClickListener(this));

        lifeAssuredCard = (CardView) view.findViewById(R.id.cardLifeAssured);
        proposerCard = (CardView) view.findViewById(R.id.cardProposer);

        lifeAssuredImage = (ImageView) view.findViewById(R.id.imgLifeAssured);
        proposerImage = (ImageView) view.findViewById(R.id.imgProposer);

        // The whole card is the touch target for each photo, not just the image view inside it.
        lifeAssuredCard.setOnClickListener(new LifeAssuredImageClickListener(this));
        proposerCard.setOnClickListener(new ProposerImageClickListener(this));

        return view;
    }

    // sign browser method called

    public static void requestStoragePermission(Activity act) {
        // Requests the permission only when it is not yet granted; the request code 1 is the one
        // handled by the second case in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(act,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(act,
                    storagePermissions,
                    1);
        }
    }

    /**
     * Builds a title-less, cancelable dialog around a SignaturePad. The pad's signed listener gets
     * both buttons, the clear listener gets the pad, and the save listener gets the pad, the
     * dialog and targetLayout, so the slot name travels with the save action.
     */
    public void showSignaturePad(final String targetLayout) {
        final Dialog signDilaog = new Dialog(getActivity());
        signDilaog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        signDilaog.setContentView(R.layout.signature_screen);

        signDilaog.setCancelable(true);
        // Asks for storage permission when the pad opens, ahead of any save of the drawn signature
        // to public storage.
        requestStoragePermission(getActivity());
        final SignaturePad mSignaturePad = (SignaturePad) signDilaog.findViewById(R.id
                .signature_pad);
        final Button mClearButton = (Button) signDilaog.findViewById(R.id.clear_button);
        final Button mSaveButton = (Button) signDilaog.findViewById(R.id.save_button);
        mSignaturePad.setOnSignedListener(new SignaturePadListener(this, mSaveButton,
                mClearButton));
        mClearButton.setOnClickListener(new PadClearListener(this, mSignaturePad));
        mSaveButton.setOnClickListener(new SignatureSaveListener(this, mSignaturePad,
                signDilaog, targetLayout));
        // The copied window attributes are widened to full width and applied after show(), so the
        // pad spans the screen once the dialog is displayed.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(signDilaog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        signDilaog.show();
        signDilaog.getWindow().setAttributes(wmlp);
    }

    /**
     * Draws the bitmap over a white canvas of the same size before encoding. JPEG has no alpha
     * channel, so transparent areas of a signature come out white rather than losing their
     * transparency unpredictably. Encodes at quality 80 and overwrites any existing file.
     */
    public void saveBitmapAsJpeg(Bitmap pb_BmpOriginal, File pfile_Save) throws IOException {
        int i_Width = pb_BmpOriginal.getWidth();
        int i_Height = pb_BmpOriginal.getHeight();
        Bitmap b_BmpScaled = Bitmap.createBitmap(i_Width, i_Height, Bitmap.Config.ARGB_8888);
        Canvas c_Canvas = new Canvas(b_BmpScaled);
        c_Canvas.drawColor(Color.WHITE);
        c_Canvas.drawBitmap(pb_BmpOriginal, 0, 0, null);
        FileOutputStream fos_Stream = new FileOutputStream(pfile_Save);
        b_BmpScaled.compress(Bitmap.CompressFormat.JPEG, 80, fos_Stream);
        fos_Stream.close();
    }

    public final void scanMediaFile(File photo) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(photo);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    /**
     * Resolves a named folder under the public Pictures directory. mkdirs also returns false when
     * the folder already exists, so the error is logged on every call after the first, and the
     * File is returned either way.
     */
    public File getSignatureDirectory(final String ps_Name) {
        File file_Directory = new File(Environment.
                getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ps_Name);
        if (!file_Directory.mkdirs()) {
            Log.e("SignaturePad", "Directory not created");
        }
        return file_Directory;
    }

    /**
     * Writes the bitmap to Pictures/SignaturePad as Signature_<millis>.jpg, for example
     * Signature_12345.jpg when the clock reads 12345, then has it scanned. It returns false only
     * when an IOException is thrown, and the scan is skipped in that case.
     */
    public boolean saveSignatureAsJpeg(final Bitmap pb_Bitmap) {
        boolean b_Result = true;
        File file_Photo;
        try {
            File file_SignatureDirectory = getSignatureDirectory("SignaturePad");
            final String s_FileName = String.format("Signature_%d.jpg", System.currentTimeMillis());
            file_Photo = new File(file_SignatureDirectory, s_FileName);
            saveBitmapAsJpeg(pb_Bitmap, file_Photo);
            scanMediaFile(file_Photo);
        } catch (IOException e_IO) {
            e_IO.printStackTrace();
            b_Result = false;
        }
        return b_Result;
    }

    /**
     * Shows the chosen signature in a title-less dialog. "Ok" gets a listener built with this
     * fragment, and "Change" also gets targetLayout so it knows which slot to redo; the dialog is
     * kept in popupDialog.
     */
    public void showSignaturePopup(Bitmap bitmap, final String targetLayout) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setPositiveButton("Ok",
                new SignatureDismissListener(this));
        alertDialog.setNegativeButton("Change",
                new SignatureConfirmListener(this, targetLayout));

        popupDialog = alertDialog.create();
        final LayoutInflater li = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // requestWindowFeature has to run before the dialog is shown, which is why it comes before
        // show().
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View myview = li.inflate(R.layout.popup_layout, null);
        popupDialog.setView(myview);
        final ImageView imagedoc = (ImageView) myview.findViewById(R.id.imagedoc);
        imagedoc.setImageBitmap(bitmap);
        popupDialog.show();
    }

    /**
     * Maps a slot name to its layouts and static bitmap. The names must match exactly, including
     * the spellings "LifeAssuredrSignature" and "ProposedLifeAssuredrSignature"; any other name
     * changes nothing.
     */
    public void setSignatureResult(String targetLayout, Bitmap result_byte_array) {
        if (targetLayout.equals("WitnessSignature")) {
            witnessSignatureLayout.setVisibility(View.GONE);
            // The bitmap may be null when the gallery returned no intent; it is stored as is and
            // the success layout still shows.
            witnessBitmap = result_byte_array;
            witnessSuccessLayout.setVisibility(View.VISIBLE);
        } else if (targetLayout.equals("ProposerSignature")) {
            proposerSignatureLayout.setVisibility(View.GONE);
            proposerBitmap = result_byte_array;
            proposerSuccessLayout.setVisibility(View.VISIBLE);
        } else if (targetLayout.equals("LifeAssuredrSignature")) {
            lifeAssuredSignatureLayout.setVisibility(View.GONE);
            lifeAssuredBitmap = result_byte_array;
            lifeAssuredSuccessLayout.setVisibility(View.VISIBLE);
        } else if (targetLayout.equals("ProposedLifeAssuredrSignature")) {
            proposedAssuredSignatureLayout.setVisibility(View.GONE);
            proposedAssuredBitmap = result_byte_array;
            proposedAssuredSuccessLayout.setVisibility(View.VISIBLE);
        } else if (targetLayout.equals("DeclarantSignature")) {
            declarantSignatureLayout.setVisibility(View.GONE);
            declarantBitmap = result_byte_array;
            declarantSuccessLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves svg signature to the public Pictures/SignaturePad directory.
     */
    public boolean saveSignatureAsSvg(final String SVG) {
        // Writes the SVG text as Signature_<millis>.svg in the same folder as the JPEGs, using the
        // platform default charset of OutputStreamWriter.
        boolean bResult = true;
        try {
            final File svgFile = new File(getSignatureDirectory("SignaturePad"),
                    String.format("Signature_%d.svg", System.currentTimeMillis()));
            OutputStream stream = new FileOutputStream(svgFile);
            OutputStreamWriter writer = new OutputStreamWriter(stream);
            try {
                writer.write(SVG);
            } finally {
                // Closing the writer in finally runs even when write throws, and it also closes
                // the underlying file stream.
                writer.close();
            }
            stream.flush();
            stream.close();
            // The media scan runs only after the file is fully written, and is skipped when an
            // IOException jumps to the catch.
            scanMediaFile(svgFile);
        } catch (IOException e) {
            e.printStackTrace();
            bResult = false;
        }
        return bResult;

    }

    // sign Browser Method ended

    // img Browser method Called

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only Activity.RESULT_OK is handled, so cancelled or failed pickers are ignored and no
        // target slot is touched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == galleryRequestCode)
                handleGalleryResult(data);
            else if (requestCode == cameraRequestCode)
                handleCameraResult(data);
            else if (requestCode == signatureGalleryRequestCode)
                handleSignatureGalleryResult(data);
        }
    }

    /**
     * Fires the system camera with no output URI, so the result intent carries only a small
     * thumbnail bitmap under the "data" extra, which handleCameraResult reads.
     */
    public final void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * Identical to pickImageFromGallery except for the request code, which makes the result go to
     * a signature slot instead of a photo card.
     */
    public final void pickSignatureImage() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), signatureGalleryRequestCode);
    }

    public final void pickImageFromGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select File"), galleryRequestCode);
    }

    /**
     * Re-encodes the camera thumbnail as JPEG quality 90 and writes it as <millis>.jpg in the
     * external storage root. A failed write is only printed, and the thumbnail is still shown in
     * the card that imageTarget names.
     */
    public final void handleCameraResult(Intent result) {
        // Reads the "data" extra without a null check, so it relies on the camera returning an
        // intent with extras.
        Bitmap thumbnail = (Bitmap) result.getExtras().get("data");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

        File goal = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

        try {
            goal.createNewFile();
            FileOutputStream fos = new FileOutputStream(goal);
            try {
                fos.write(bytes.toByteArray());
            } finally {
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (imageTarget.equals("LifeAssuredImages")) {
            lifeAssuredImage.setImageBitmap(thumbnail);
        } else if (imageTarget.equals("ProposerImage")) {
            proposerImage.setImageBitmap(thumbnail);
        }
    }

    /**
     * Loads the picked image through the content resolver. On IOException it shows a toast and
     * returns before any slot changes; with a null intent it passes a null bitmap to
     * setSignatureResult.
     */
    public final void handleSignatureGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            Uri myImageUri = data.getData();
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getApplicationContext().getContentResolver(), myImageUri);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(getActivity(), "Cannot load the selected image", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        setSignatureResult(signatureTarget, bm);
    }

    /**
     * Unlike the signature path, a load failure here only prints the error, so bm stays null and
     * the chosen image view is cleared.
     */
    public final void handleGalleryResult(Intent data) {
        Bitmap bm = null;
        if (data != null) {
            Uri myImageUri = data.getData();
            try {
                bm = MediaStore.Images.Media.getBitmap(getActivity().getApplicationContext().getContentResolver(), myImageUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (imageTarget.equals("LifeAssuredImages")) {
            lifeAssuredImage.setImageBitmap(bm);
        } else if (imageTarget.equals("ProposerImage")) {
            proposerImage.setImageBitmap(bm);
        }
    }

    // this method used for storage permission
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Case 123 runs the pending camera or gallery action when the permission was granted.
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (pendingAction.equals("Take Photo")) {
                        openCamera();
                    } else if (pendingAction.equals("Choose from Library")) {
                        pickImageFromGallery();
                    }
                }
                // falls through to the storage warning below
            case 1:                                                                                  // warn if the permission wasn't granted
                // Shared check for both codes: after case 123 falls through, a grant skips the
                // toast, and a denial or an empty result shows the toast.
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(getActivity(), "Cannot write images to external storage", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // this method used to show alert for photo gallery
    public final void showPhotoDialog() {
        // The first two labels are the same strings that onRequestPermissionsResult compares
        // pendingAction against, so changing them here means changing them there.
        final CharSequence[] items = {"Take Photo", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Photo!");
        // The listener is given the items array along with the fragment.
        builder.setItems(items, new PhotoOptionsClickListener(this, items));
        builder.show();
    }

    // this method used to show signature options
    public final void showSignatureOptions(final String targetLayout) {
        final CharSequence[] items = {"Draw Signature", "Choose from Library",
                "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Add Signature!");
        // The listener gets targetLayout as well, so the choice it handles is tied to the slot
        // that opened the menu.
        builder.setItems(items, new ImagePickerClickListener(this, items, targetLayout));
        builder.show();
    }

    /**
     * Maps the key "Declaration", "Section41", "Section45" or "FreeLook" to a bundled asset page.
     * Any other key loads nothing, and the dialog still opens with an empty WebView.
     */
    public void showDeclaration(final String html) {
        dialogBuilder = new AlertDialog.Builder(getActivity());
        LayoutInflater li = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View myview = li.inflate(R.layout.webview_declaration, null);
        dialogBuilder.setView(myview);
        declarationWebView = (WebView) myview.findViewById(R.id.wvdeclaration);

        if (html.equals("Declaration")) {
            declarationWebView.loadUrl("file:///android_asset/html/Proposer_Life_to_be_Assured.html");
        } else if (html.equals("Section41")) {
            declarationWebView.loadUrl("file:///android_asset/html/section41.html");
        } else if (html.equals("Section45")) {
            declarationWebView.loadUrl("file:///android_asset/html/Section45.html");
        } else if (html.equals("FreeLook")) {
            declarationWebView.loadUrl("file:///android_asset/html/FreePeriod.html");
        }

        WebSettings webSettings = declarationWebView.getSettings();
        // JavaScript and overview mode are set after loadUrl is called but before the dialog is
        // shown.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        declarationWebView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        declarationWebView.setScrollbarFadingEnabled(false);
        dialogBuilder.setCancelable(true);
        declarationDialog = dialogBuilder.create();
        declarationDialog.show();
    }

}
