/*
 * Builds a side menu with two tabs, a competition filter view and a favourites view, and reports
 * user actions to an OnRightMenuClickListener. The init block inflates the layout and wires every
 * click and check handler. It then applies the XML attributes that can hide the type controls and
 * that tint both segmented groups. The tipo field tracks which of the two type buttons is checked,
 * and the view button sends it along with the ids of the four spinners' selections. setListener
 * must be called before any button is pressed.
 */
package com.velvenex.isquadstyling.modules.rightmenu

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.velvenex.isquadstyling.R
import com.velvenex.isquadstyling.databinding.RightMenuViewBinding
import com.velvenex.isquadstyling.entities.initialdata.Competition
import com.velvenex.isquadstyling.entities.initialdata.Group
import com.velvenex.isquadstyling.entities.initialdata.Phase
import com.velvenex.isquadstyling.entities.initialdata.Season
import com.velvenex.isquadstyling.helpers.enums.FiltroTipo
import com.velvenex.isquadstyling.helpers.interfaces.OnRightMenuClickListener

class RightMenuView(ctx: Context, attrs:AttributeSet?) : ConstraintLayout(ctx, attrs) {

    /**
     * Read only inside the click handlers, so setListener must run before the first press of the
     * favourites or view button, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var rightListener : OnRightMenuClickListener
    var binding : RightMenuViewBinding
    private var tipo = FiltroTipo.PISTA

    init{
        binding = RightMenuViewBinding.inflate(LayoutInflater.from(context), this, true)
        val ta = ctx.obtainStyledAttributes(attrs, R.styleable.RightMenuView)
        setUpListeners()
        // Both flags default to true, so the type controls stay visible unless the layout sets the
        // attribute to false; the second flag hides the spinner together with its separator line.
        if(ta.getBoolean(R.styleable.RightMenuView_showTiposCheck, true).not()){
            binding.rightMenuCompetitionView.segFiltroTipo.visibility = View.GONE
        }
        if(ta.getBoolean(R.styleable.RightMenuView_showTiposSpinner, true).not()){
            binding.rightMenuCompetitionView.spinnerTipo.visibility = View.GONE
            binding.rightMenuCompetitionView.lineaSepTipo.visibility = View.GONE
        }
        // The one backgroundColor attribute, white when absent, tints both segmented groups.
        binding.segFiltroCom.setTintColor(ta.getColor(R.styleable.RightMenuView_backgroundColor, Color.WHITE))
        binding.rightMenuCompetitionView.segFiltroTipo.setTintColor(ta.getColor(R.styleable.RightMenuView_backgroundColor, Color.WHITE))
        ta.recycle()
    }

    fun setListener(listener : OnRightMenuClickListener){
        rightListener = listener
    }

    private fun setUpListeners(){
        binding.apply {
            // These buttons are checked before the check listeners below are attached, so those
            // handlers do not run for this starting state and the visibility of both tab views
            // stays as the layout defines it.
            btnFiltroComp.isChecked = true
            rightMenuCompetitionView.btnFiltroPista.isChecked = true
            // tipo follows the checked button of the segmented group; it starts as PISTA, matching
            // the pre-checked button.
            rightMenuCompetitionView.segFiltroTipo.setOnCheckedChangeListener { _, _ ->
                tipo = if(rightMenuCompetitionView.btnFiltroPista.isChecked) FiltroTipo.PISTA else FiltroTipo.PLAYA
            }
            // The tabs show the competition view or the favourites view.
            segFiltroCom.setOnCheckedChangeListener { _, _ ->
                rightMenuCompetitionView.root.isVisible = btnFiltroComp.isChecked
                rightMenuFavoritesView.root.isVisible = btnFiltroFav.isChecked
            }
            rightMenuFavoritesView.gestionarFavoritosButton.setOnClickListener {
                rightListener.gestionarFavoritosPressed()
            }
            rightMenuCompetitionView.verButton.setOnClickListener {
                // Each cast throws if the spinner's selected item is null or not of the named
                // type; only the type spinner accepts a null selection, which sends an empty
                // string.
                val idCategoria = (rightMenuCompetitionView.spinnerCategoria.selectedItem as Competition).identifier
                val idFase = (rightMenuCompetitionView.spinnerCompeticion.selectedItem as Phase).identifier
                val idGrupo = (rightMenuCompetitionView.spinnerTorneo.selectedItem as Group).identifier.toLong()
                val idTipo = (rightMenuCompetitionView.spinnerTipo.selectedItem as Season?)?.identifier?:""
                rightListener.onVerButtonClicked(tipo, idCategoria, idFase, idGrupo, idTipo)
            }
        }
    }
}
