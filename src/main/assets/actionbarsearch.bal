# actionbarsearch: the index's search bar of the Mafatih and the Nahj (listbooks); label1 covers label2 and label3, which stay hidden.
panel1|Panel|||color=#00000000
editsearch|EditText|panel1||hint=جستجو|textsize=14|textcolor=#FFFFFFFF
label2|Label|panel1||visible=false
label3|Label|panel1||visible=false
label1|Label|panel1||text=🔍|textsize=18|textcolor=#FFFFFFFF|gravity=center
