package unnamed;

/**
 * Told by UploadThread each time its queued or completed upload count changes. The screens that
 * upload images (address, KYC, profile photo) check the counts and show their success message.
 */
public interface AddressFragmentListener {
    void onUploadCountChanged();
}
