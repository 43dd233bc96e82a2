package ie.welvitec.welvitec_android.fragment

import ie.welvitec.welvitec_android.R

/** The card entry screen (its form is FragmentNewCardBinding); cards are not taken in this build. */
class NewCardFragment : BaseFragment() {
    /**
     * The layout id is all this screen supplies. It sets up no actions.
     */
    override fun getLayoutResourceId() = R.layout.fragment_new_card
}
