/*
 * An empty, package-private abstract class with no members.
 */
package channel2;

abstract class ChannelBase {
}
