/*
 * Converts between image files and Uris. toUri returns a FileProvider content Uri on Android N and
 * later, and a plain file Uri on earlier versions. toFilePath turns file Uris, Uris from this
 * app's provider and other content Uris back into file-system paths. It reads the provider's paths
 * XML resource for its own provider and queries the content resolver's media data column for other
 * content Uris. Schemes it does not handle yield null.
 */
package unnamed;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.valvivio.slic.R;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FileUriUtils {

    public static Uri toUri(Context context, File file) {
        Uri imageUri;
        // From API 24, file Uris exposed to other apps raise FileUriExposedException, so a content
        // Uri is built instead. This authority string must match the one declared for the
        // provider.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(context, "com.valvivio.slic.FileUriProvider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    public static String toFilePath(Context context, Uri uri) {
        String filePath = null;
        try {
            String scheme = uri.getScheme();
            // A Uri without a scheme gives a null scheme. The exception this throws is caught
            // below and null is returned.
            if (scheme.equals("file")) {
                filePath = uri.getPath();
            } else if (scheme.equals("content")) {
                // Only Uris whose authority contains this marker are resolved through the paths
                // XML; the authority used in toUri contains it.
                if (uri.getAuthority() != null && uri.getAuthority().contains("FileUriProvider")) {
                    XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                    factory.setNamespaceAware(true);
                    XmlResourceParser parser = context.getResources().getXml(R.xml.uri_provider_paths);
                    try {
                        int eventType = parser.getEventType();
                        // Walks the paths document until it finds the external-path element with
                        // the expected name attribute, then stops at that first match.
                        while (eventType != XmlPullParser.END_DOCUMENT) {
                            if(eventType == XmlPullParser.START_TAG) {
                                if (parser.getName().equals("external-path")) {
                                    String attributeFilePath = parser.getAttributeValue(null, "name");
                                    if (attributeFilePath.equals("mnova_images")) {
                                        String filePathName = parser.getAttributeValue(null, "path");
                                        String originalPath = uri.getLastPathSegment();
                                        // No separator is inserted between the path attribute and
                                        // the last segment. For example, a path of images/ and a
                                        // segment of a.jpg give the external storage directory
                                        // followed by /images/a.jpg.
                                        filePath = Environment.getExternalStorageDirectory() + "/" + filePathName + originalPath;
                                        // The break leaves the while loop, and the finally block
                                        // still closes the parser.
                                        break;
                                    }
                                }
                            }
                            eventType = parser.next();
                        }
                    } finally {
                        parser.close();
                    }
                } else {
                    // Other content Uris are queried for the media DATA column. A null or empty
                    // cursor leaves filePath null.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor != null) {
                        try {
                            if (cursor.getCount() != 0) {
                                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                                cursor.moveToFirst();
                                filePath = cursor.getString(columnIndex);
                            }
                        } finally {
                            // The cursor is closed even if reading the column throws.
                            cursor.close();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Ignore this exception and return the path found so far, if any
        }
        return filePath;
    }
}
