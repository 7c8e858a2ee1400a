package app.update

/**
 * The update file offered to the TV app ([UpdateRemoteConfig.tvConfig]).
 */
class UpdateFileInfo
