/*
 * Shows a list of strings in a Spinner. The spinner_item layout is used for both the closed field
 * and the dropdown rows, and its single text view is filled from the list passed to the
 * constructor.
 */
package ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.driver.baarnet.R

class SpinnerAdapter(context: Context, private val items: List<String>) : ArrayAdapter<String>(context, R.layout.spinner_item, items){

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindItemView(convertView, parent, position)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return bindItemView(convertView, parent, position)
    }

    private fun bindItemView(convertView: View?, parent: ViewGroup, position: Int): View {

        // convertView is a row handed back for reuse, and only its text is reset. Inflating with
        // attachToRoot set to false leaves attaching the view to the spinner.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val textView = view.findViewById<TextView>(R.id.tv_spinner_item)
        textView.text = items[position]

        return view

    }

}
