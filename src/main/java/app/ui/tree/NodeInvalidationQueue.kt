/*
 * Batches requests to notify modifier nodes and flushes them together in one later pass. schedule,
 * scheduleNodeUpdate and scheduleLayout store a node with its NodeFactoryHolder token in paired
 * lists and call scheduleDispatch. That method hands dispatchPending to owner.s only once until
 * the pass runs. dispatchPending walks each still-attached node's subtree with visitSubtree,
 * gathers the matching nodes into one set, and then calls X1 on each of them.
 */
package app.ui.tree

import androidx.compose.ui.Modifier

class NodeInvalidationQueue(
    private val owner: C0.o0_2,
) {
    /**
     * Set from the first request until dispatchPending starts, so further requests in that span
     * only queue and do not call owner.s again.
     */
    private var scheduled: Boolean = false
    /**
     * Paired with pendingTokens: dispatchPending reads index i of both together, so every request
     * must store its node and its token as one pair.
     */
    private val pendingNodes: T.b_2<C0.c_2> = T.b_2(arrayOfNulls(16), 0)
    private val pendingTokens: T.b_2<NodeFactoryHolder> = T.b_2(arrayOfNulls(16), 0)
    /**
     * Layout requests are kept apart because the walk starts from the layout node's l0().k(), not
     * from the requesting node itself.
     */
    private val pendingLayoutNodes: T.b_2<C0.J_2> = T.b_2(arrayOfNulls(16), 0)
    private val pendingLayoutTokens: T.b_2<NodeFactoryHolder> = T.b_2(arrayOfNulls(16), 0)

    fun schedule(
        node: C0.c_2,
        token: NodeFactoryHolder,
    ) {
        pendingNodes.b(node)
        pendingTokens.b(token)
        scheduleDispatch()
    }

    fun scheduleDispatch() {
        if (!scheduled) {
            scheduled = true
            owner.s(::dispatchPending)
        }
    }

    // Collects the nodes below the given one that read the token, stopping at nodes that provide it again.
    private fun visitSubtree(
        node: Modifier.Node,
        token: NodeFactoryHolder,
        out: MutableSet<B0.i_2>,
    ) {
        val mask = C0.f0_2.a(32)
        if (!node.I0().y1()) {
            z0.a_2.b("visitSubtreeIf called on an unattached node")
        }
        val branches = T.b_2<Modifier.Node>(arrayOfNulls(16), 0)
        val child = node.I0().p1()
        if (child == null) {
            C0.k_2.a(branches, node.I0())
        } else {
            branches.b(child)
        }
        outer@ while (branches.r()) {
            val branch = branches.w(branches.o() - 1)
            // A branch whose o1() shares no bit with mask is skipped, but the C0.k_2.a call at the
            // end of the loop body still runs for it.
            if ((branch.o1() and mask) != 0) {
                var node2: Modifier.Node? = branch
                while (node2 != null) {
                    if ((node2.t1() and mask) != 0) {
                        var node3: Modifier.Node? = node2
                        var stack: T.b_2<Modifier.Node>? = null
                        while (node3 != null) {
                            if (node3 is B0.i_2) {
                                if (node3 is C0.c_2) {
                                    // Only C0.c_2 nodes whose R1() is a B0.d_2 and whose S1()
                                    // holds this exact token are collected; out is a set, so a
                                    // node reached by several requests appears once.
                                    if (node3.R1() is B0.d_2 &&
                                        node3.S1().contains(token)
                                    ) {
                                        out.add(node3)
                                    }
                                }
                                if (node3.y0().a(token)) {
                                    // continue@outer drops the rest of this branch's chain and
                                    // skips that branch's C0.k_2.a call, so nothing below a node
                                    // that provides the token again is visited.
                                    continue@outer
                                }
                            } else if ((node3.t1() and mask) != 0 &&
                                node3 is C0.m_2
                            ) {
                                // Walk the delegates; the first match continues inline, further ones go on the stack
                                var count = 0
                                var child: Modifier.Node? = node3.S1()

                                while (child != null) {
                                    if ((child.t1() and mask) != 0) {
                                        count++
                                        if (count == 1) {
                                            node3 = child
                                        } else {
                                            if (stack == null) {
                                                stack = T.b_2(arrayOfNulls(16), 0)
                                            }
                                            if (node3 != null) {
                                                stack.b(node3)
                                                node3 = null
                                            }
                                            stack.b(child)
                                        }
                                    }
                                    child = child.p1()
                                }

                                // Example: with delegates A (match), B (no match), C (match),
                                // count reaches 2 at C, so A moves onto the stack, C follows, and
                                // node3 becomes null. The next node then comes from
                                // C0.k_2.b(stack). With exactly one match, node3 already points at
                                // it and the loop goes on directly.
                                if (count == 1) {
                                    continue
                                }
                            }
                            node3 = C0.k_2.b(stack)
                        }
                    }
                    node2 = node2.p1()
                }
            }
            C0.k_2.a(branches, branch)
        }
    }

    fun scheduleLayout(
        node: C0.c_2,
        token: NodeFactoryHolder,
    ) {
        // The node is converted with C0.k_2.m before it is stored, so only the C0.J_2 is kept.
        val layoutNode = C0.k_2.m(node)
        pendingLayoutNodes.b(layoutNode)
        pendingLayoutTokens.b(token)
        scheduleDispatch()
    }

    fun dispatchPending() {
        // The flag is cleared first, so any request made during this pass, including one from X1,
        // calls owner.s again instead of being lost.
        scheduled = false
        val dispatched = HashSet<B0.i_2>()

        // Layout requests are walked before plain node requests. Both fill the same dispatched
        // set, so a node reached from both kinds is passed to X1 only once.
        var i = 0
        while (i < pendingLayoutNodes.o()) {
            val layoutNode = pendingLayoutNodes.n()[i] as C0.J_2
            val token = pendingLayoutTokens.n()[i] as NodeFactoryHolder
            if (layoutNode.l0().k().y1()) {
                visitSubtree(layoutNode.l0().k(), token, dispatched)
            }
            i++
        }
        pendingLayoutNodes.i()
        pendingLayoutTokens.i()

        var j = 0
        while (j < pendingNodes.o()) {
            val node = pendingNodes.n()[j] as C0.c_2
            val token = pendingTokens.n()[j] as NodeFactoryHolder
            if (node.y1()) {
                visitSubtree(node, token, dispatched)
            }
            j++
        }
        pendingNodes.i()
        pendingTokens.i()

        // X1 runs only after every walk has finished, in HashSet iteration order rather than
        // request order.
        dispatched.forEach { node: B0.i_2 ->
            (node as C0.c_2).X1()
        }
    }

    /**
     * Same body as schedule, so both entry points feed the same pending lists.
     */
    fun scheduleNodeUpdate(
        node: C0.c_2,
        token: NodeFactoryHolder,
    ) {
        pendingNodes.b(node)
        pendingTokens.b(token)
        scheduleDispatch()
    }
}
