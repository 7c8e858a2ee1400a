package downloadinjector;

/**
 * Injects StreamDownloadService; HiltDownloadService casts its service component to it.
 */
public interface StreamDownloadService_GeneratedInjector {
}
