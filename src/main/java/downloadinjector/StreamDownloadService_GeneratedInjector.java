package downloadinjector;

import com.talbevio.aparat.android.download.service.StreamDownloadService;

/**
 * Injects StreamDownloadService; HiltDownloadService casts its service component to it.
 */
public interface StreamDownloadService_GeneratedInjector {
    void injectStreamDownloadService(StreamDownloadService service);
}
