package injectors

/**
 * The injection scheme's injectors that di.components' components extend.
 */
interface Injector

interface DownloadInjector

interface HomeInjector

interface LoginInjector

interface PlayerInjector

interface ProfileInjector

interface SearchInjector

interface SettingsInjector
