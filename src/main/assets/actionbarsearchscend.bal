# actionbarsearchScend: the index's search bar with the list/grid (label2) and sort (label3) buttons (listbooks for the Quran, listbookgrid).
panel1|Panel|||color=#00000000
editsearch|EditText|panel1||hint=جستجو|textsize=14|textcolor=#FFFFFFFF
label1|Label|panel1||text=🔍|textsize=18|textcolor=#FFFFFFFF|gravity=center
label2|Label|panel1||text=نمایش|textsize=12|textcolor=#FFFFFFFF|gravity=center
label3|Label|panel1||text=ترتیب|textsize=12|textcolor=#FFFFFFFF|gravity=center
