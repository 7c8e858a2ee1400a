/*
 * Holds a row or column child's weight, fill flag and cross-axis alignment as mutable layout data,
 * with equality, hashing and text built from those three values.
 */
package layout

class RowColumnParentData(

    var weight: Float = 0f,
    var fill: Boolean = true,
    var crossAxisAlignment: CrossAxisAlignment? = null,
    flowLayoutData: FlowLayoutData? = null

) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // other is RowColumnParentData
        if (other !is RowColumnParentData) return false

      // compareTo rather than == makes NaN weights match each other and 0f differ from -0f, which
      // keeps equality consistent with Float.hashCode.
      if (weight.compareTo(other.weight) != 0) return false

        if (fill != other.fill) return false
        if (crossAxisAlignment != other.crossAxisAlignment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = weight.hashCode()
        result = 31 * result + fill.hashCode()
        result = 31 * result + crossAxisAlignment.hashCode()
        // flowLayoutData is always null
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "RowColumnParentData(weight=$weight, fill=$fill, crossAxisAlignment=$crossAxisAlignment, flowLayoutData=null)"
    }

    fun getFlowLayoutData(): FlowLayoutData? {
        return null
    }
}
